"""Stand-in for the app's server, which is not in this project. It answers each job from data.json
and the request: POST /api/<Method> with the job's parameters as JSON gives {Success, Message, Data};
GET /shop?ID=n and /artificer?ID=n give those pages, /img/... the one stand-in image.
Start: python3 stubs/server.py (on the port of the app's setting R.string.server_url)."""
import html, json, os, re
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

here = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(here, '..', 'src', 'main', 'res', 'values', 'strings.xml'), encoding='utf-8') as f:
    base = re.search(r'"server_url">([^<]+)<', f.read()).group(1)
with open(os.path.join(here, 'data.json'), encoding='utf-8') as f:
    data = json.load(f)
taken = set()  # (user name, coupon id): a coupon is taken once per user


class Refused(Exception):
    pass


def find(table, key, value):
    for row in data[table]:
        if row[key] == value:
            return row
    raise Refused('没有这条数据')


def listed(item):
    return dict(item, ArtificerName=find('Artificers', 'ID', item['ArtificerID'])['Name'])


def answer(method, p):
    if method == 'CityList':
        return data['Cities']
    if method == 'IndustryList':
        return data['Industries']
    if method == 'AdvertList':
        return [a for a in data['Adverts'] if a['CityID'] == p['CityID'] and a['Type'] == p['Type']]
    if method == 'VersionCheck':
        return data['Version']
    if method == 'ServiceItemList':
        items = [listed(i) for i in data['ServiceItems'] if i['IndustryType'] == p['IndustryType'] and i['CityID'] == p['CityID']]
        start = (p['PageIndex'] - 1) * p['PageSize']
        return items[start:start + p['PageSize']]
    if method == 'ServiceItem':
        item = listed(find('ServiceItems', 'ServiceItemID', p['ServiceItemID']))
        item['Coupons'] = [dict(c, Take=(p.get('UserName'), c['CouponID']) in taken) for c in item.get('Coupons', [])]
        item.setdefault('TimeTables', [])
        return item
    if method == 'TakeCoupon':
        key = (p.get('UserName'), p['CouponID'])
        if not key[0]:
            raise Refused('请先登录')
        if key in taken:
            raise Refused('您已经领取过这张优惠券')
        if not any(c['CouponID'] == key[1] for i in data['ServiceItems'] for c in i.get('Coupons', [])):
            raise Refused('没有这张优惠券')
        taken.add(key)
        return key[1]
    raise Refused('未知的请求')


def page(kind, row):
    if kind == 'shop':
        lines = [row['Address']] + [a['Name'] for a in data['Artificers'] if a['ShopID'] == row['ID']]
    else:
        lines = [find('Shops', 'ID', row['ShopID'])['Name']] + [i['ServiceItemName'] for i in data['ServiceItems'] if i['ArtificerID'] == row['ID']]
    return '<html><body><h1>%s</h1>%s</body></html>' % (html.escape(row['Name']), ''.join('<p>%s</p>' % html.escape(l) for l in lines))


class Handler(BaseHTTPRequestHandler):
    def send(self, status, kind, body):
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        p = json.loads(self.rfile.read(int(self.headers.get('Content-Length', 0))) or b'{}')
        try:
            result = {'Success': True, 'Message': '', 'Data': answer(self.path.rsplit('/', 1)[-1], p)}
        except (Refused, KeyError) as e:
            result = {'Success': False, 'Message': e.args[0] if isinstance(e, Refused) else '缺少参数 %s' % e, 'Data': None}
        body = json.dumps(result, ensure_ascii=False).replace('"img/', '"' + base + 'img/')
        self.send(200, 'application/json; charset=utf-8', body.encode())

    def do_GET(self):
        url = urlparse(self.path)
        kind = url.path.strip('/')
        try:
            if kind.startswith('img/'):
                with open(os.path.join(here, 'image.png'), 'rb') as f:
                    return self.send(200, 'image/png', f.read())
            row = find({'shop': 'Shops', 'artificer': 'Artificers'}[kind], 'ID', int(parse_qs(url.query)['ID'][0]))
            self.send(200, 'text/html; charset=utf-8', page(kind, row).encode())
        except (Refused, KeyError, ValueError):
            self.send(404, 'text/plain', b'not found')


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(re.search(r':(\d+)', base).group(1))), Handler).serve_forever()
