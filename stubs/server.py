# Stand-in for the app's server, run from the project's folder: answers POST /api/<Method> and GET /shop or /artificer?ID=n
# from data.json (tables: columns, then rows).
import json, re
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

base = re.search(r'"server_url">(.+?)<', open('src/main/res/values/values.xml').read())[1]
data = {k: [dict(zip(v[0], row)) for row in v[1:]] for k, v in json.load(open('stubs/data.json')).items()}
taken = set()  # (user, coupon id): each taken once


def rows(table, **match):
    return [row for row in data[table] if match.items() <= row.items()]


def one(table, **match):
    for row in rows(table, **match):
        return row
    raise ValueError('没有这条数据')


def item(row, user=None):
    i = row['ServiceItemID']
    return dict(row, ImageUrl='img/1.png', HeadImageUrl='img/1.png', ArtificerName=one('Artificers', ID=row['ArtificerID'])['Name'],
                TimeTables=rows('TimeTables', ServiceItemID=i), Coupons=[dict(c, Take=(user, c['CouponID']) in taken) for c in rows('Coupons', ServiceItemID=i)])


def take(user, coupon):
    if not user or (user, coupon) in taken:
        raise ValueError('您已经领取过这张优惠券' if user else '请先登录')
    taken.add((user, one('Coupons', CouponID=coupon)['CouponID']))
    return coupon


methods = {
    'CityList': lambda p: data['Cities'],
    'IndustryList': lambda p: [dict(i, ImageUrl='img/1.png') for i in data['Industries']],
    'AdvertList': lambda p: [dict(a, ImageUrl='img/1.png') for a in rows('Adverts', CityID=p['CityID'], Type=p['Type'])],
    'VersionCheck': lambda p: data['Version'][0],
    'ServiceItemList': lambda p: [item(i) for i in rows('ServiceItems', CityID=p['CityID'], IndustryType=p['IndustryType'])]
                                 [(p['PageIndex'] - 1) * p['PageSize']:p['PageIndex'] * p['PageSize']],
    'ServiceItem': lambda p: item(one('ServiceItems', ServiceItemID=p['ServiceItemID']), p.get('UserName')),
    'TakeCoupon': lambda p: take(p.get('UserName'), p['CouponID']),
}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        p = json.loads(self.rfile.read(int(self.headers['Content-Length'])))
        try:
            result = {'Success': True, 'Message': '', 'Data': methods[self.path[5:]](p)}
        except (ValueError, KeyError) as e:
            result = {'Success': False, 'Message': str(e), 'Data': None}
        self.reply(json.dumps(result, ensure_ascii=False).replace('"img/', '"' + base + 'img/').encode())

    def do_GET(self):
        page = re.fullmatch(r'/(shop|artificer)\?ID=(\d+)', self.path)
        try:
            if self.path.startswith('/img/'):
                return self.reply(open('stubs/image.png', 'rb').read())
            self.reply(('<h1>%s</h1>' % one('Shops' if page[1] == 'shop' else 'Artificers', ID=int(page[2]))['Name']).encode())
        except (TypeError, ValueError):
            self.send_error(404)

    def reply(self, body):
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)


ThreadingHTTPServer(('127.0.0.1', int(re.search(r':(\d+)', base)[1])), Handler).serve_forever()
