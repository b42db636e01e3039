"""Stand-in for the app's server, which is not in this project: answers each job from data.json (a table
is its columns, then its rows) and the request. POST /api/<Method> with the job's parameters as JSON gives
{Success, Message, Data}; GET /shop?ID=n and /artificer?ID=n give those pages, /img/... the stand-in image."""
import json, os, re
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

here = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(here, '../src/main/res/values/values.xml'), encoding='utf-8') as f:
    base = re.search(r'"server_url">(.+?)<', f.read()).group(1)  # the app's setting, on this machine
with open(os.path.join(here, 'data.json'), encoding='utf-8') as f:
    data = {k: [dict(zip(v[0], row)) for row in v[1:]] if isinstance(v, list) else v for k, v in json.load(f).items()}
taken = set()  # (user name, coupon id): a coupon is taken once per user


def rows(table, key, value):
    return [row for row in data[table] if row[key] == value]


def find(table, key, value):
    for row in rows(table, key, value):
        return row
    raise ValueError('没有这条数据')


def item(row, user=None):
    return dict(row, ImageUrl='img/item.png', HeadImageUrl='img/artificer.png', ArtificerName=find('Artificers', 'ID', row['ArtificerID'])['Name'],
                TimeTables=rows('TimeTables', 'ServiceItemID', row['ServiceItemID']),
                Coupons=[dict(c, Take=(user, c['CouponID']) in taken) for c in rows('Coupons', 'ServiceItemID', row['ServiceItemID'])])


def answer(method, p):
    if method == 'CityList':
        return data['Cities']
    if method == 'IndustryList':
        return [dict(i, ImageUrl='img/industry.png') for i in data['Industries']]
    if method == 'AdvertList':
        return [dict(a, ImageUrl='img/advert.png') for a in rows('Adverts', 'CityID', p['CityID']) if a['Type'] == p['Type']]
    if method == 'VersionCheck':
        return data['Version']
    if method == 'ServiceItemList':
        items = [item(i) for i in rows('ServiceItems', 'CityID', p['CityID']) if i['IndustryType'] == p['IndustryType']]
        return items[(p['PageIndex'] - 1) * p['PageSize']:p['PageIndex'] * p['PageSize']]
    if method == 'ServiceItem':
        return item(find('ServiceItems', 'ServiceItemID', p['ServiceItemID']), p.get('UserName'))
    if method == 'TakeCoupon':
        key = (p.get('UserName'), find('Coupons', 'CouponID', p['CouponID'])['CouponID'])
        if not key[0] or key in taken:
            raise ValueError('您已经领取过这张优惠券' if key[0] else '请先登录')
        taken.add(key)
        return key[1]
    raise ValueError('未知的请求')


class Handler(BaseHTTPRequestHandler):
    def send(self, kind, body, status=200):
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        p = json.loads(self.rfile.read(int(self.headers['Content-Length'])))
        try:
            result = {'Success': True, 'Message': '', 'Data': answer(self.path.rsplit('/', 1)[-1], p)}
        except (ValueError, KeyError) as e:
            result = {'Success': False, 'Message': str(e), 'Data': None}
        body = json.dumps(result, ensure_ascii=False).replace('"img/', '"' + base + 'img/')
        self.send('application/json; charset=utf-8', body.encode())

    def do_GET(self):
        url = urlparse(self.path)
        kind = url.path.strip('/')
        if kind.startswith('img/'):
            with open(os.path.join(here, 'image.png'), 'rb') as f:
                return self.send('image/png', f.read())
        try:
            row = find({'shop': 'Shops', 'artificer': 'Artificers'}[kind], 'ID', int(parse_qs(url.query)['ID'][0]))
        except (ValueError, KeyError):
            return self.send('text/plain', b'', 404)
        if kind == 'shop':
            lines = [row['Address']] + [a['Name'] for a in rows('Artificers', 'ShopID', row['ID'])]
        else:
            lines = [find('Shops', 'ID', row['ShopID'])['Name']] + [i['ServiceItemName'] for i in rows('ServiceItems', 'ArtificerID', row['ID'])]
        self.send('text/html; charset=utf-8', ('<h1>%s</h1>' % row['Name'] + ''.join('<p>%s</p>' % l for l in lines)).encode())


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(re.search(r':(\d+)', base).group(1))), Handler).serve_forever()
