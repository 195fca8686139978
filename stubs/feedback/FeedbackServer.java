// Stand-in for the feedback web server, which can't be had here. It takes the form that
// SuggestionActivity posts to /InsertFeedback.php, keeps and prints each one received, and thanks
// the sender; any other request gets an error status. It speaks HTTPS with the key and certificate
// in the JVM's default key store (javax.net.ssl.keyStore; the build makes target/feedback.p12 for
// www.tamil-feedback.example). Start it by hand (as root, for port 443) with
//   java -Djavax.net.ssl.keyStore=target/feedback.p12 -Djavax.net.ssl.keyStorePassword=feedback \
//        stubs/feedback/FeedbackServer.java [port]
// and point www.tamil-feedback.example at this machine (stubs/feedback/hosts does so for the tests).
package feedback;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

public class FeedbackServer {

	private final HttpsServer server;
	private final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<>());

	public FeedbackServer(int port) throws IOException, GeneralSecurityException {
		server = HttpsServer.create(new InetSocketAddress(port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/", this::handle);
		server.start();
	}

	/** The forms received so far, each as its fields in order. */
	public List<Map<String, String>> received() {
		return received;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		if (!exchange.getRequestMethod().equals("POST")
				|| !exchange.getRequestURI().getPath().equals("/InsertFeedback.php")) {
			answer(exchange, 404, "Not found");
			return;
		}
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> form = new LinkedHashMap<>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		if (!form.keySet().containsAll(List.of("name", "email", "feedback"))) {
			answer(exchange, 400, "Missing name, email or feedback");
			return;
		}
		received.add(form);
		System.out.println("feedback received: " + form);
		answer(exchange, 200, "Thanks for your Feedback, " + form.get("name") + ".");
	}

	private static void answer(HttpExchange exchange, int status, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException, GeneralSecurityException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
		new FeedbackServer(port);
		System.out.println("feedback server listening on port " + port);
	}
}
