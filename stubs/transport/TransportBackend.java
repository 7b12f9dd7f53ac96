// Stand-in for Firebase datatransport's CCT backend (not served): the request, the response and the settings the
// app's upload reads.
package transport;

import java.net.URL;

public class TransportBackend {
    public int readTimeout = 40000;
    public Encoder encoder = new Encoder();

    public static class Encoder {
        public Object delegate = new encoders.json.JsonEncoder();
    }

    public static class Request {
        public final URL url;
        public final Object body;
        public final String apiKey;

        public Request(URL url, Object body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    public static class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
