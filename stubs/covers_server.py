# Stand-in for the covers server: serves the files under FOLDER at each request's URL path,
# to requests sent to it as an HTTP proxy and to plain ones; 404 where there is no file.
# Usage: python3 stubs/covers_server.py PORT FOLDER
import functools
import http.server
import sys
import urllib.parse


class Handler(http.server.SimpleHTTPRequestHandler):
    def translate_path(self, path):
        return super().translate_path(urllib.parse.urlsplit(path).path)


handler = functools.partial(Handler, directory=sys.argv[2])
http.server.ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), handler).serve_forever()
