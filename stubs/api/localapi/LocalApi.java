/*
 * Local replacement of the app's web API, which cannot be had here: an HTTP server on this machine
 * (the JDK's com.sun.net.httpserver) that answers every path in ApiUrls from real state, loaded
 * from stubs/api/data.json. All requests are POSTs of form fields; every reply is JSON with
 * "status" "1" or "0" and a "message".
 */
package localapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalApi implements HttpHandler
{
    private static LocalApi running;

    private JSONObject db;

    /**
     * Starts the server once for this JVM on the loopback port that the "api.base.url" property
     * names (the build sets it), or on a free one that the property is then pointed at; each call
     * loads fresh state from the data file.
     */
    public static synchronized LocalApi start() throws Exception
    {
        if (running == null)
        {
            running = new LocalApi();
            String base = System.getProperty("api.base.url");
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", base == null ? 0 : new URI(base).getPort()), 0);
            server.createContext("/api/", running);
            server.start();
            System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
        }
        running.reset();
        return running;
    }

    public synchronized void reset() throws Exception
    {
        db = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/api/data.json")), StandardCharsets.UTF_8));
    }

    /**
     * The stored location of the volunteer whose id the app sent, or null.
     */
    public synchronized JSONObject location(String userId) throws JSONException
    {
        return db.getJSONObject("locations").optJSONObject(userId);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&"))
        {
            int eq = pair.indexOf('=');
            if (eq > 0)
            {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JSONObject reply;
        synchronized (this)
        {
            try
            {
                reply = answer(exchange.getRequestURI().getPath().substring("/api/".length()), form);
            }
            catch (JSONException ex)
            {
                throw new IOException(ex);
            }
        }
        byte[] out = reply == null ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream stream = exchange.getResponseBody())
        {
            stream.write(out);
        }
    }

    private JSONObject answer(String path, Map<String, String> form) throws JSONException
    {
        String volunteer = form.get("volunteer_id");
        switch (path)
        {
            case "volunteer/login":
                JSONObject user = find("volunteers", "user_id", form.get("user_id"));
                if (user == null || !user.getString("password").equals(form.get("password")))
                {
                    return reply("0", "Invalid user id or password");
                }
                user.put("device_token", form.get("device_token"));
                return reply("1", "Login successful").put("data", new JSONObject()
                        .put("volunteer_id", user.getString("volunteer_id")).put("name", user.getString("name")));
            case "volunteer/forgotpassword":
                String idOrEmail = form.get("user_id_or_email_id");
                user = find("volunteers", "user_id", idOrEmail);
                if (user == null)
                {
                    user = find("volunteers", "email", idOrEmail);
                }
                return user == null ? reply("0", "No volunteer has this user id or email id")
                        : reply("1", "A reset link has been sent to " + user.getString("email"));
            case "country/getallcountry":
                return list("countries", "result", null, null);
            case "city/getcitybycountry":
                return list("cities", "result", "country_id", form.get("country_id"));
            case "neighbourhood/getneighbourhoodbycity":
                return list("neighbourhoods", "result", "city_id", form.get("city_id"));
            case "volunteer/updatelocation":
                JSONObject place = find("neighbourhoods", "id", form.get("neighbourhood_id"));
                String userId = form.get("user_id");
                if (find("volunteers", "volunteer_id", userId) == null)
                {
                    return reply("0", "No volunteer has this id");
                }
                if (place == null
                        || !place.getString("city_id").equals(form.get("city_id"))
                        || !place.getString("country_id").equals(form.get("country_id")))
                {
                    return reply("0", "Please select a valid location");
                }
                db.getJSONObject("locations").put(userId, new JSONObject(form));
                return reply("1", "Location updated");
            case "volunteer/getactiverequests":
                return requests(volunteer, "1");
            case "volunteer/getpendingrequests":
                return requests(volunteer, "0");
            case "volunteer/getrequesthistory":
                return requests(volunteer, "2");
            case "volunteer/getrequestdetailbyid":
                JSONObject request = find("requests", "request_id", form.get("request_id"));
                return request == null ? reply("0", "Request not found")
                        : reply("1", "Request found").put("data", withNames(request));
            case "volunteer/acceptrequest":
                return move(volunteer, form.get("request_id"), "0", "1", "Request accepted", "This request is no longer waiting to be accepted");
            case "volunteer/completerequest":
                return move(volunteer, form.get("request_id"), "1", "2", "Request completed", "This request is not active");
            case "news":
                return list("news", "data", null, null);
            default:
                return null;
        }
    }

    private static JSONObject reply(String status, String message) throws JSONException
    {
        return new JSONObject().put("status", status).put("message", message);
    }

    private JSONObject find(String table, String key, String value) throws JSONException
    {
        JSONArray rows = db.getJSONArray(table);
        for (int i = 0; i < rows.length(); i++)
        {
            if (rows.getJSONObject(i).getString(key).equals(value))
            {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * The rows of a table whose key has the value (all rows when key is null); status "0" when
     * none match.
     */
    private JSONObject list(String table, String field, String key, String value) throws JSONException
    {
        JSONArray rows = db.getJSONArray(table);
        JSONArray found = new JSONArray();
        for (int i = 0; i < rows.length(); i++)
        {
            if (key == null || rows.getJSONObject(i).getString(key).equals(value))
            {
                found.put(rows.getJSONObject(i));
            }
        }
        return found.length() == 0 ? reply("0", "No data found") : reply("1", "Data found").put(field, found);
    }

    private JSONObject requests(String volunteer, String status) throws JSONException
    {
        JSONArray rows = db.getJSONArray("requests");
        JSONArray found = new JSONArray();
        for (int i = 0; i < rows.length(); i++)
        {
            JSONObject row = rows.getJSONObject(i);
            if (row.getString("volunteer_id").equals(volunteer) && row.getString("request_status").equals(status))
            {
                found.put(withNames(row));
            }
        }
        return found.length() == 0 ? reply("0", "No requests found") : reply("1", "Requests found").put("data", found);
    }

    /**
     * A copy of a request with the names of its country, city and neighbourhood.
     */
    private JSONObject withNames(JSONObject request) throws JSONException
    {
        return new JSONObject(request.toString())
                .put("country_name", find("countries", "id", request.getString("country_id")).getString("name"))
                .put("city_name", find("cities", "id", request.getString("city_id")).getString("name"))
                .put("neighbourhood_name", find("neighbourhoods", "id", request.getString("neighbourhood_id")).getString("name"));
    }

    /**
     * Moves the volunteer's request from one status to the next; refused in any other state.
     */
    private JSONObject move(String volunteer, String requestId, String from, String to, String done, String refused) throws JSONException
    {
        JSONObject request = find("requests", "request_id", requestId);
        if (request == null || !request.getString("volunteer_id").equals(volunteer) || !request.getString("request_status").equals(from))
        {
            return reply("0", refused);
        }
        request.put("request_status", to);
        return reply("1", done);
    }
}
