// Stand-in for the shell's stat service, which can't be had here: it prints each step or update
// report that the shell sends it (one HTTP GET each, its fields as query parameters).
// Run: java stubs/stat/StatServer.java [port]   (8765 by default, as config.properties names it)
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class StatServer
{
	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getRawQuery();
			System.out.println("report " + exchange.getRequestURI().getPath() + ": "
					+ (query == null ? "" : URLDecoder.decode(query.replace("&", ", "), StandardCharsets.UTF_8)));
			byte[] body = "ok".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(body);
			}
		});
		server.start();
		System.out.println("stat service on http://localhost:" + port + "/stat");
	}
}
