#!/usr/bin/env python3
"""Stand-in for the news site's WordPress API (wp-json/diapi), which can't be had here.

Serves, on 127.0.0.1 and the port given as the only argument, from the files in data/:
  GET /wp-json/diapi/posts/{id}                 {"posts": [...]}, newest first, 20 at most
  GET /wp-json/diapi/covid_search?query=Q       {"posts": [...]} whose title or content holds Q, ignoring case
  GET /wp-json/diapi/covid_sections             {"covid_19_sec": [...]}
  GET /wp-json/diapi/page/{id}                  {"content": "<html>"}, or 404 for an unknown id
  GET /wp-content/uploads/{file}                the posts' images
A post's image.url is a path on this server; it is answered as a full URL on the host asked.
"""
import json
import os
import re
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")


def load(name):
    with open(os.path.join(DATA, name), encoding="utf-8") as f:
        return json.load(f)


POSTS = sorted(load("posts.json"), key=lambda p: p["date"], reverse=True)
SECTIONS = load("sections.json")
PAGES = load("pages.json")


class Handler(BaseHTTPRequestHandler):
    def send(self, status, body, content_type="application/json; charset=utf-8"):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def send_json(self, value):
        self.send(200, json.dumps(value).encode("utf-8"))

    def with_image_urls(self, posts):
        base = "http://" + self.headers.get("Host", "127.0.0.1:%d" % self.server.server_port)
        return [dict(p, image=dict(p["image"], url=base + p["image"]["url"])) for p in posts]

    def do_GET(self):
        url = urlsplit(self.path)
        path = url.path.rstrip("/")
        if re.fullmatch(r"/wp-json/diapi/posts/\d+", path):
            self.send_json({"posts": self.with_image_urls(POSTS[:20])})
        elif path == "/wp-json/diapi/covid_search":
            query = parse_qs(url.query).get("query", [""])[0].lower()
            found = [p for p in POSTS if query in p["title"].lower() or query in p["content"].lower()]
            self.send_json({"posts": self.with_image_urls(found)})
        elif path == "/wp-json/diapi/covid_sections":
            self.send_json({"covid_19_sec": SECTIONS})
        elif re.fullmatch(r"/wp-json/diapi/page/\d+", path) and path.rsplit("/", 1)[1] in PAGES:
            self.send_json({"content": PAGES[path.rsplit("/", 1)[1]]})
        elif re.fullmatch(r"/wp-content/uploads/[\w-]+\.png", path) and os.path.isfile(DATA + path[11:]):
            with open(DATA + path[11:], "rb") as f:
                self.send(200, f.read(), "image/png")
        else:
            self.send(404, b'{"code":"rest_no_route"}')


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    print("news stand-in on http://127.0.0.1:%d" % server.server_port, flush=True)
    server.serve_forever()
