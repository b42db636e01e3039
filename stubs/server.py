"""Stand-in for the app's server, which is not in this project: answers each job from data.json (a table is
its columns, then its rows) and the request. POST /api/<Method> with the job's parameters as JSON gives
{Success, Message, Data}; GET /shop?ID=n, /artificer?ID=n give those pages, /img/... the stand-in image."""
import json, os, re
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

here = os.path.dirname(os.path.abspath(__file__))
with open(here + '/../src/main/res/values/values.xml', encoding='utf-8') as f:
    base = re.search(r'"server_url">(.+?)<', f.read()).group(1)  # the app's setting, on this machine
with open(here + '/data.json', encoding='utf-8') as f:
    data = {k: [dict(zip(v[0], row)) for row in v[1:]] if isinstance(v, list) else v for k, v in json.load(f).items()}
taken = set()  # (user name, coupon id): a coupon is taken once per user


def rows(table, **match):
    return [row for row in data[table] if all(row[k] == v for k, v in match.items())]


def one(table, **match):
    for row in rows(table, **match):
        return row
    raise ValueError('没有这条数据')


def item(row, user=None):
    return dict(row, ImageUrl='img/item.png', HeadImageUrl='img/artificer.png', ArtificerName=one('Artificers', ID=row['ArtificerID'])['Name'],
                TimeTables=rows('TimeTables', ServiceItemID=row['ServiceItemID']),
                Coupons=[dict(c, Take=(user, c['CouponID']) in taken) for c in rows('Coupons', ServiceItemID=row['ServiceItemID'])])


def take(p):
    key = (p.get('UserName'), one('Coupons', CouponID=p['CouponID'])['CouponID'])
    if not key[0] or key in taken:
        raise ValueError('您已经领取过这张优惠券' if key[0] else '请先登录')
    taken.add(key)
    return key[1]


methods = {
    'CityList': lambda p: data['Cities'],
    'IndustryList': lambda p: [dict(i, ImageUrl='img/industry.png') for i in data['Industries']],
    'AdvertList': lambda p: [dict(a, ImageUrl='img/advert.png') for a in rows('Adverts', CityID=p['CityID'], Type=p['Type'])],
    'VersionCheck': lambda p: data['Version'],
    'ServiceItemList': lambda p: [item(i) for i in rows('ServiceItems', CityID=p['CityID'], IndustryType=p['IndustryType'])]
                                 [(p['PageIndex'] - 1) * p['PageSize']:p['PageIndex'] * p['PageSize']],
    'ServiceItem': lambda p: item(one('ServiceItems', ServiceItemID=p['ServiceItemID']), p.get('UserName')),
    'TakeCoupon': take,
}
pages = {  # a page's table, and its lines below the name
    '/shop': ('Shops', lambda r: [r['Address']] + [a['Name'] for a in rows('Artificers', ShopID=r['ID'])]),
    '/artificer': ('Artificers', lambda r: [one('Shops', ID=r['ShopID'])['Name']] + [i['ServiceItemName'] for i in rows('ServiceItems', ArtificerID=r['ID'])]),
}


class Handler(BaseHTTPRequestHandler):
    def send(self, body, kind='text/html; charset=utf-8', status=200):
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        p = json.loads(self.rfile.read(int(self.headers['Content-Length'])))
        try:
            result = {'Success': True, 'Message': '', 'Data': methods[self.path[5:]](p)}
        except (ValueError, KeyError) as e:
            result = {'Success': False, 'Message': str(e), 'Data': None}
        self.send(json.dumps(result, ensure_ascii=False).replace('"img/', '"' + base + 'img/').encode(), 'application/json; charset=utf-8')

    def do_GET(self):
        url = urlparse(self.path)
        if url.path.startswith('/img/'):
            with open(here + '/image.png', 'rb') as f:
                return self.send(f.read(), 'image/png')
        try:
            table, lines = pages[url.path]
            row = one(table, ID=int(parse_qs(url.query)['ID'][0]))
            self.send(('<h1>%s</h1>' % row['Name'] + ''.join('<p>%s</p>' % l for l in lines(row))).encode())
        except (ValueError, KeyError):
            self.send(b'', status=404)


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(re.search(r':(\d+)', base).group(1))), Handler).serve_forever()
