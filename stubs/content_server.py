#!/usr/bin/env python3
"""Stand-in for the remote sites the app reads (daily news API, gank API, the picture sites' pages,
the licence and capture JSON files, and their images), which cannot be reached here.

It listens on 127.0.0.1 only, http on port 80 and https on 443 (stubs/hosts sends the app's host
names here), and answers by Host and path from the plain data files in stubs/content/: dates, ids,
pages and offsets are worked out from each request. Images are plain PNGs it renders itself, sized
by the WIDTHxHEIGHT at the end of their path.

Usage: content_server.py WORKDIR -- makes a certificate for the https hosts in WORKDIR (cert.pem,
key.pem) and the JVM's trust store of it (truststore.p12, password "changeit"), then serves.
"""
import colorsys, datetime, json, os, re, ssl, struct, subprocess, sys, threading, zlib
from functools import lru_cache
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

CONTENT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "content")
HTTPS_HOSTS = ["www.mjxzs.cc", "raw.githubusercontent.com"]
PAGE = 4  # images of a douban page, galleries of a meizitu category page


def load(name):
    with open(os.path.join(CONTENT, name), encoding="utf-8") as f:
        return f.read()


DAYS = json.loads(load("daily.json"))["days"]
LISTS = json.loads(load("galleries.json"))


@lru_cache(maxsize=256)
def png(width, height, seed):
    rgb = bytes(int(c * 255) for c in colorsys.hsv_to_rgb((seed % 360) / 360.0, 0.45, 0.85))
    raw = (b"\0" + rgb * width) * height

    def chunk(tag, data):
        return struct.pack(">I", len(data)) + tag + data + struct.pack(">I", zlib.crc32(tag + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def page(items, number):
    return items[(number - 1) * PAGE:number * PAGE] if number > 0 else []


def html(body):
    return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>%s</body></html>" % body


# ---- news-at.zhihu.com/api/4/: the days are moved so that the newest one in the data is today
def day_shift():
    return datetime.date.today() - parse_date(DAYS[0]["date"])


def parse_date(text):
    return datetime.datetime.strptime(text, "%Y%m%d").date()


def story_json(story, top=False):
    """A list row has a list of small images; a top story (and an article) one wide image."""
    if top:
        return {"id": story["id"], "title": story["title"], "image": "http://news-at.zhihu.com/img/%d-top-720x400.jpg" % story["id"]}
    return {"id": story["id"], "title": story["title"], "images": ["http://news-at.zhihu.com/img/%d-150x150.jpg" % story["id"]]}


def daily(date):
    data_date = (date - day_shift()).strftime("%Y%m%d")
    stories = next((d["stories"] for d in DAYS if d["date"] == data_date), [])
    return {"date": date.strftime("%Y%m%d"), "stories": [story_json(s) for s in stories]}


def news_api(path):
    if path == "latest":
        latest = daily(datetime.date.today())
        latest["top_stories"] = [story_json(s, True) for s in DAYS[0]["stories"]]
        return latest
    before = re.fullmatch(r"before/(\d{8})", path)
    if before:
        return daily(parse_date(before.group(1)) - datetime.timedelta(days=1))
    story = next((s for d in DAYS for s in d["stories"] if str(s["id"]) == path), None)
    if story:
        body = "".join("<p>%s</p>" % p for p in story["body"])
        return dict(story_json(story, True), image_source=story["image_source"], css=[], js=[],
                    body="<div class=\"headline\"><h1>%s</h1></div><div class=\"content\">%s</div>"
                    % (story["title"], body))
    return None


# ---- douban: pages of images in "thumbnail / img_single" blocks
def douban(list_name, number):
    lists = LISTS["douban"]
    if list_name == "0":
        # the random tab asks for any offset up to 5069, so its pages wrap round all the images
        every = [s for name in lists for s in lists[name]]
        number = (number - 1) % ((len(every) + PAGE - 1) // PAGE) + 1
        images = [("all", i, s) for i, s in enumerate(every)]
    elif list_name in lists:
        images = [(list_name, i, s) for i, s in enumerate(lists[list_name])]
    else:
        return None
    return html("".join("<div class=\"thumbnail\"><div class=\"img_single\"><a href=\"#\">"
                        "<img src=\"http://www.dbmeinv.com/img/%s%d-%s.jpg\"></a></div></div>" % i
                        for i in page(images, number)))


# ---- m.meizitu.com: gallery lists of thumbnails; a thumbnail's "limg" turned "00" is its gallery
def gallery_list(urls):
    return html("<div class=\"listmain\">%s</div>" % "".join(
        "<div class=\"am-gallery-item\"><a href=\"#\"><img data-original=\"%s\"></a></div>" % u for u in urls))


def thumbnail(gid, sizes):
    return "http://m.meizitu.com/g/%s/limg-%s.jpg" % (gid, sizes[0])


def meizitu(path):
    types = LISTS["meizitu"]
    if path == "/index.html":
        return gallery_list([thumbnail(g, s) for t in types.values() for g, s in t.items()])
    category = re.fullmatch(r"/a/(\w+)_(\d+)\.html", path)
    if category and category.group(1) in types:
        galleries = list(types[category.group(1)].items())
        return gallery_list([thumbnail(g, s) for g, s in page(galleries, int(category.group(2)))])
    gallery = re.fullmatch(r"/g/(\w+)/00-.*", path)
    sizes = next((t[gallery.group(1)] for t in types.values() if gallery and gallery.group(1) in t), None)
    if sizes:
        return gallery_list(["http://m.meizitu.com/g/%s/%d-%s.jpg" % (gallery.group(1), i, s)
                             for i, s in enumerate(sizes)])
    return None


def answer(host, path, query):
    """(content type, body) for a request, or None for 404."""
    size = re.search(r"(\d+)x(\d+)\.(?:jpg|png)$", path)
    if size and not (host == "m.meizitu.com" and "/00-" in path):
        return "image/png", png(int(size.group(1)), int(size.group(2)), zlib.crc32(path.encode()))
    number = int(query.get("pager_offset", ["1"])[0])
    if host == "news-at.zhihu.com" and path.startswith("/api/4/news/"):
        result = news_api(path[len("/api/4/news/"):])
        return result and ("application/json", json.dumps(result, ensure_ascii=False))
    if host == "gank.io":
        request = re.fullmatch(r"/api/data/福利/(\d+)/(\d+)", path)
        if request:
            limit, number = int(request.group(1)), int(request.group(2))
            urls = ["http://gank.io/img/%d-%s.jpg" % (i, s) for i, s in enumerate(LISTS["gank"])]
            results = [{"url": u, "type": "福利"} for u in urls[(number - 1) * limit:number * limit]]
            return "application/json", json.dumps({"error": False, "results": results}, ensure_ascii=False)
    if host == "www.dbmeinv.com" and path in ("/dbgroup/rank.htm", "/dbgroup/show.htm"):
        result = douban(query.get("cid", ["rank"])[0], number)
        return result and ("text/html; charset=utf-8", result)
    if host == "m.meizitu.com":
        result = meizitu(path)
        return result and ("text/html; charset=utf-8", result)
    if host == "www.mjxzs.cc" and path == "/":
        return "text/html; charset=utf-8", load("buyer-show.html")
    json_file = re.fullmatch(r"/example-user/example-repo/master/json/([\w.-]+\.json)", path)
    if host == "raw.githubusercontent.com" and json_file and os.path.exists(os.path.join(CONTENT, "json", json_file.group(1))):
        return "application/json; charset=utf-8", load(os.path.join("json", json_file.group(1)))
    return None


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        host = (self.headers.get("Host") or "").split(":")[0]
        result = answer(host, unquote(url.path), parse_qs(url.query))
        if result is None:
            self.send_error(404)
            return
        body = result[1] if isinstance(result[1], bytes) else result[1].encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", result[0])
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def make_certificate(workdir):
    cert, key, store = (os.path.join(workdir, n) for n in ("cert.pem", "key.pem", "truststore.p12"))
    san = "subjectAltName=" + ",".join("DNS:" + h for h in HTTPS_HOSTS)
    subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "30", "-subj",
                    "/CN=stand-in", "-addext", san, "-keyout", key, "-out", cert], check=True, capture_output=True)
    if os.path.exists(store):
        os.remove(store)
    subprocess.run(["keytool", "-importcert", "-noprompt", "-alias", "stand-in", "-file", cert, "-keystore", store,
                    "-storetype", "PKCS12", "-storepass", "changeit"], check=True, capture_output=True)
    return cert, key


def main():
    workdir = sys.argv[1]
    os.makedirs(workdir, exist_ok=True)
    cert, key = make_certificate(workdir)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(cert, key)
    http = ThreadingHTTPServer(("127.0.0.1", 80), Handler)
    https = ThreadingHTTPServer(("127.0.0.1", 443), Handler)
    https.socket = context.wrap_socket(https.socket, server_side=True)
    threading.Thread(target=http.serve_forever, daemon=True).start()
    print("stand-in content server on 127.0.0.1:80 and :443", flush=True)
    https.serve_forever()


if __name__ == "__main__":
    main()
