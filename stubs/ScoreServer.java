/*
 * Stand-in for the game's score server, not the real one: it keeps the entries in memory, ranks
 * them by score, and answers in the game's '#'-separated text.
 *   GET /                         the top four, "score#name#" four times, then "0#0##"
 *   GET /?name=NAME&score=N       adds the entry, then answers the top four and "rank#score#name#"
 * Run with the JDK alone: java stubs/ScoreServer.java PORT
 */
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class ScoreServer {

	public static void main(String[] args) throws Exception {
		List<String[]> entries = new ArrayList<>(); // {score, name}, best first
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getRawQuery();
			StringBuilder reply = new StringBuilder();
			int status = 200;
			synchronized (entries) {
				try {
					String own = "0#0##";
					if (query != null) {
						String name = "";
						int score = 0;
						for (String pair : query.split("&")) {
							String[] field = pair.split("=", 2);
							String value = URLDecoder.decode(field.length > 1 ? field[1] : "", "UTF-8");
							if (field[0].equals("name")) name = value.replace("#", "");
							if (field[0].equals("score")) score = Integer.parseInt(value);
						}
						int rank = 0;
						while (rank < entries.size() && Integer.parseInt(entries.get(rank)[0]) >= score) rank++;
						entries.add(rank, new String[] {"" + score, name});
						own = (rank + 1) + "#" + score + "#" + name + "#";
					}
					for (int i = 0; i < 4; i++) {
						reply.append(i < entries.size() ? entries.get(i)[0] + "#" + entries.get(i)[1] + "#" : "0##");
					}
					reply.append(own);
				} catch (NumberFormatException e) {
					status = 400;
					reply.setLength(0);
					reply.append("score must be a whole number");
				}
			}
			byte[] body = reply.toString().getBytes("UTF-8");
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("ScoreServer listening on http://localhost:" + args[0] + "/");
	}
}
