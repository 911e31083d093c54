// Stand-in for the app's own server (the php scripts that db/DBTask posts to), which can't be had:
// a small HTTP server on a loopback port that keeps everything in memory and answers each script
// with the reply that DBTask.onPostExecute reads.
package com.talmebex.maestro.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talmebex.maestro.db.DB;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class MaestroServer {

    static final int PAGE = 20;
    static final long DAY = 24L * 60 * 60 * 1000, CONCERT_DAYS = 7;

    /** Added to the clock, in ms: a test moves days on with it (first day, daily bonus). */
    public static long timeShift;

    /** What the server keeps; a new start begins empty. Keys of accounts are lower case. */
    public static Map<String, Account> accounts = new LinkedHashMap<>();
    public static List<Concert> concerts = new ArrayList<>();
    public static Map<String, String> diagnoses = new HashMap<>();
    /** The temporary passwords that a reset would e-mail, by e-mail address. */
    public static Map<String, String> mail = new HashMap<>();
    /** Every form posted, in order, with its script under "script" (feedback, error reports, logs). */
    public static List<Map<String, String>> requests = new ArrayList<>();

    private static HttpServer server;

    public static class Account {
        public String id, pw, nickname, firstDay, lastLoginDay;
        public int tickets;
        public Set<String> follows = new HashSet<>();
        public Map<String, String[]> cloud = new LinkedHashMap<>(); // filename -> title, time, music
        boolean isUser() { return pw != null; }
    }

    public static class Concert {
        public String owner, filename, title, author, music, open, approval = "";
        public long openTime, sortTime;
        public int hall = 1, ticketSold, sheetSold, likes, bests, downVotes;
        public Set<String> tickets = new HashSet<>(), sheets = new HashSet<>(), entered = new HashSet<>(),
                downVoted = new HashSet<>(), favourited = new HashSet<>();
        public Map<String, Integer> likeLevel = new HashMap<>();
    }

    /** Starts on a free loopback port with nothing kept, points the app at it (db/DB's server setting) and returns its address. */
    public static synchronized String start() {
        stop();
        accounts = new LinkedHashMap<>(); concerts = new ArrayList<>(); diagnoses = new HashMap<>();
        mail = new HashMap<>(); requests = new ArrayList<>(); timeShift = 0;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", MaestroServer::handle);
        server.start();
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(DB.SERVER_PROPERTY, address);
        return address;
    }

    /** Stops it; the address stays set, so the app then finds no server there. */
    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static synchronized Map<String, String> last(String script) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).get("script").equals(script)) return requests.get(i);
        }
        return null;
    }

    private static void handle(HttpExchange exchange) {
        try {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            String path = exchange.getRequestURI().getPath();
            String reply = answer(path.substring(path.lastIndexOf('/') + 1), body.toString("UTF-8"));
            byte[] out = (reply == null ? "" : reply).getBytes("UTF-8");
            exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        } catch (Exception e) {
            exchange.close();
        }
    }

    /** The reply to one post (lines ending in a newline), or null for a script it doesn't have. */
    static synchronized String answer(String script, String body) throws Exception {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) f.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        f.put("script", script);
        requests.add(f);
        if (!script.endsWith(".php")) return null;

        Account a = account(f);
        Concert c = find(f.get("filename"), f.get("open"));
        String id = a == null ? "" : a.id;
        String name = script.replaceAll("_\\d+\\.php$", "");
        switch (name) {
            case "greeting":
                return (a != null && a.isUser() ? "GREETING_USER" + a.tickets : "GREETING_GUEST") + "\n" + number(f.get("ver")) + "\n";
            case "error_report": return "ERROR_REPORT_OK\n";
            case "log_only": return "LOG_ONLY_OK\n";
            case "feedback": return "FEEDBACK_OK\n";
            case "diagnosis":
                diagnoses.put(f.get("id"), f.get("music"));
                return "DIAGNOSIS_OK\n";
            case "diagnosis_get_music":
                String diagnosis = diagnoses.get(f.get("diagnosis"));
                return diagnosis == null ? "DIAGNOSIS_NOT_FOUND\n" : "DIAGNOSIS_OK\n" + diagnosis;
            case "reward_ticket":
                if (a == null) return "REWARD_TICKET_FAIL\n";
                if (a.isUser()) a.tickets += 10;
                return "REWARD_TICKET_OK\n";
            case "in_app_purchase_add_pending":
                // It can't check a purchase with the app store, so it takes none
                return "IN_APP_PURCHASE_ADD_PENDING_FAIL\n";
            case "in_app_purchase_process_pending":
                return "IN_APP_PURCHASE_PROCESS_PENDING_OK\n";

            case "signup":
                String email = f.get("email").trim().toLowerCase(), nickname = f.get("nickname").trim().replaceAll("[\\s`*]", "_");
                if (accounts.containsKey(email)) return "SIGNUP_FAIL_USER_EMAIL_EXIST\n";
                for (Account other : accounts.values()) {
                    if (other.isUser() && other.nickname.equalsIgnoreCase(nickname)) return "SIGNUP_FAIL_NICKNAME_EXIST\n";
                }
                Account user = new Account();
                user.id = email; user.pw = f.get("password"); user.nickname = nickname;
                user.firstDay = time(now()); user.lastLoginDay = today(); user.tickets = 10;
                accounts.put(email, user);
                return "SIGNUP_OK\n";
            case "concert_login":
                Account login = accounts.get(f.get("id").toLowerCase());
                if (login == null || !login.isUser()) return "LOGIN_FAIL_USER_DOESNT_EXIST\n";
                if (a == null) return "LOGIN_FAIL_WRONG_PW\n";
                if (today().equals(a.lastLoginDay)) return "LOGIN_OK\n";
                a.lastLoginDay = today();
                a.tickets += 10;
                return "LOGIN_DAILY_BONUS_OK\n";
            case "password_reset":
                Account reset = accounts.get(f.get("id").toLowerCase());
                if (reset == null || !reset.isUser()) return "PASSWORD_RESET_FAIL\n";
                reset.pw = String.valueOf(1000 + new Random().nextInt(9000));
                mail.put(reset.id, reset.pw);
                return "PASSWORD_RESET_OK\n";

            case "maestro_get_list":
                List<Account> famous = famous();
                StringBuilder fames = new StringBuilder("GET_MAESTROS_OK\n" + (a == null ? 0 : fame(a.id)) + "\n");
                for (int i = 0; i < famous.size() && i < 100; i++) {
                    fames.append(famous.get(i).nickname).append('`').append(fame(famous.get(i).id)).append('*');
                }
                return fames.append("\n").toString();
            case "concert_get_list":
                return a == null ? "GET_CONCERTS_FAIL\n" : list(a, f);
        }

        // the rest asks for a known account, most for a concert too
        if (a == null) return name.toUpperCase() + "_FAIL\n";
        switch (name) {
            case "composer_follow":
                a.follows.add(f.get("composer"));
                return "COMPOSER_FOLLOWING_OK\n";
            case "composer_follow_cancel":
                a.follows.remove(f.get("composer"));
                return "COMPOSER_FOLLOWING_CANCEL_OK\n";
            case "concert_host":
                if (!a.isUser() || f.get("music").isEmpty() || !spend(a, 3)) return "HOST_CONCERT_FAIL\n";
                Concert hosted = new Concert();
                hosted.owner = id; hosted.filename = f.get("filename"); hosted.title = f.get("title");
                hosted.author = a.nickname; hosted.music = f.get("music");
                hosted.openTime = hosted.sortTime = now(); hosted.open = time(now());
                concerts.add(hosted);
                return "HOST_CONCERT_OK\n";
            case "concert_upload_approval_get":
                for (Concert mine : concerts) {
                    if (mine.owner.equals(id) && mine.approval.equals("requested")) {
                        return "GET_UPLOAD_APPROVAL_OK\n" + mine.filename + "`" + mine.title + "`" + mine.open + "`requested\n";
                    }
                }
                return "GET_UPLOAD_APPROVAL_NONE\n";
            case "cloud_check":
                return a.cloud.containsKey(f.get("filename")) ? "CLOUD_FILE_EXISTS\n" : "UPLOAD_OK\n";
            case "cloud_upload":
                if (!a.isUser() || !spend(a, 2)) return "CLOUD_SAVE_FAIL\n";
                a.cloud.put(f.get("filename"), new String[]{f.get("title"), time(now()), f.get("music")});
                return "CLOUD_SAVE_OK\n";
            case "cloud_get_list":
                StringBuilder files = new StringBuilder("CLOUD_GET_LIST_OK\n");
                for (Map.Entry<String, String[]> file : a.cloud.entrySet()) {
                    files.append(file.getKey()).append('`').append(file.getValue()[0]).append('`').append(file.getValue()[1]).append("\n");
                }
                return files.toString();
            case "cloud_get_music":
                String[] file = a.cloud.get(f.get("filename"));
                return file == null ? "GET_MUSIC_FAIL\n" : "GET_MUSIC_OK\n" + f.get("local") + "\n" + file[2];
        }

        if (c == null) return name.toUpperCase() + "_FAIL\n";
        boolean mine = c.owner.equals(id);
        switch (name) {
            case "concert_purchase":
                int type = number(f.get("type"));
                if (type < 1 || type > 3 || !spend(a, type)) return "PURCHASE_CONCERT_FAIL\n";
                if (type != 2 && c.tickets.add(id)) c.ticketSold++;
                if (type != 1 && c.sheets.add(id)) c.sheetSold++;
                return "PURCHASE_CONCERT_OK\n" + (type == 1 ? "PURCHASE_TICKET_OK" : type == 2 ? "PURCHASE_SHEET_OK" : "PURCHASE_ALL_OK") + "\n";
            case "concert_play":
                c.entered.add(id);
                return "PLAY_CONCERT_OK\n" + c.music;
            case "concert_like":
                // the first like is free, the extra like (love) and the best one cost a ticket
                int level = c.likeLevel.getOrDefault(id, 0);
                if (level >= 3 || (level > 0 && !spend(a, 1))) return "LIKE_CONCERT_FAIL\n";
                c.likeLevel.put(id, level + 1);
                c.likes++;
                if (level == 2) c.bests++;
                // a concert moves up to the next hall as its likes grow
                c.hall = Math.max(c.hall, c.likes >= 50 ? 4 : c.likes >= 20 ? 3 : c.likes >= 5 ? 2 : 1);
                return "LIKE_CONCERT_OK\n";
            case "concert_recommend":
                if (!spend(a, 5)) return "RECOMMEND_CONCERT_FAIL\n";
                c.sortTime = now();
                return "RECOMMEND_CONCERT_OK\n";
            case "concert_down_vote":
                if (c.downVoted.contains(id) || !spend(a, 3)) return "DOWN_VOTE_CONCERT_FAIL\n";
                c.downVoted.add(id);
                c.downVotes++;
                return "DOWN_VOTE_CONCERT_OK\n";
            case "concert_favourite":
                c.favourited.add(id);
                return "CONCERT_FAVOURITED_OK\n";
            case "concert_favourite_cancel":
                c.favourited.remove(id);
                return "CONCERT_FAVOURITE_CANCELLED_OK\n";
            case "concert_re_host":
                if (!mine || !spend(a, 10)) return "RE_HOST_CONCERT_FAIL\n";
                c.openTime = c.sortTime = now();
                c.open = time(now());
                return "RE_HOST_CONCERT_OK_" + c.hall + "\n";
            case "concert_remove":
                if (!mine || !spend(a, 10)) return "REMOVE_CONCERT_FAIL\n";
                concerts.remove(c);
                return "REMOVE_CONCERT_OK\n";
            case "concert_upload_approval_send":
                String status = f.get("status");
                if (status.equals("approved") || status.equals("denied")) {
                    // only the composer answers a request, and an approval earns thirty tickets
                    if (!mine || !c.approval.equals("requested")) return "SEND_UPLOAD_APPROVAL_FAIL\n";
                    if (status.equals("approved")) a.tickets += 30;
                }
                c.approval = status;
                return "SEND_UPLOAD_APPROVAL_OK\n";
        }
        return null;
    }

    /** The header lines and one line per concert, as data/DConcert.addConcert reads them. */
    private static String list(Account a, Map<String, String> f) {
        String hall = f.get("hall"), show = f.get("show"), author = f.get("author").toLowerCase(),
                title = f.get("title").toLowerCase();
        final boolean popular = "POPULAR".equals(f.get("sort"));
        List<Concert> found = new ArrayList<>();
        for (Concert c : concerts) {
            boolean open = now() < c.openTime + CONCERT_DAYS * DAY || c.hall == 4;
            if (hall.equals("MY_CONCERTS") ? !c.owner.equals(a.id) : !(open && hall.equals("HALL_" + c.hall))) continue;
            if (!c.author.toLowerCase().contains(author)) continue;
            if (!c.title.replace("_", " ").toLowerCase().contains(title.replace("_", " "))) continue;
            int level = c.likeLevel.getOrDefault(a.id, 0);
            if (show.equals("SHOW_NEW") && now() - c.openTime >= DAY) continue;
            if (show.equals("SHOW_I_ENTERED") && !c.entered.contains(a.id)) continue;
            if (show.equals("SHOW_I_LIKED") && level < 1 || show.equals("SHOW_I_LOVED") && level < 2
                    || show.equals("SHOW_I_BESTED") && level < 3) continue;
            if (show.equals("SHOW_FAVORITE") && !c.favourited.contains(a.id)) continue;
            found.add(c);
        }
        found.sort((x, y) -> popular && x.likes - x.downVotes != y.likes - y.downVotes
                ? (y.likes - y.downVotes) - (x.likes - x.downVotes) : Long.compare(y.sortTime, x.sortTime));

        int page = Math.max(0, number(f.get("page")));
        List<Account> famous = famous();
        StringBuilder out = new StringBuilder("GET_CONCERTS_OK\n");
        out.append(time(now())).append("\n").append(a.firstDay).append("\n").append(a.tickets).append("\n")
                .append(String.join("*", a.follows)).append("\n").append(hall).append("\n").append(page).append("\n")
                .append(found.size()).append("\n").append(a.isUser() ? a.nickname : "Guest").append("\n")
                .append(famous.isEmpty() ? " " : famous.get(0).nickname).append("\n");
        for (int i = page * PAGE; i < found.size() && i < (page + 1) * PAGE; i++) {
            Concert c = found.get(i);
            int level = c.likeLevel.getOrDefault(a.id, 0);
            out.append(String.join("`", c.owner, c.filename, c.title, c.author, c.open,
                    time(c.openTime + CONCERT_DAYS * DAY), "" + c.tickets.contains(a.id), "" + c.ticketSold,
                    "" + c.sheets.contains(a.id), "" + c.sheetSold, "" + (level >= 1), "" + (level >= 2), "" + (level >= 3),
                    "" + c.downVoted.contains(a.id), "" + c.favourited.contains(a.id), "" + c.likes, "" + c.bests,
                    "" + (c.hall == 4), c.approval)).append("\n");
        }
        return out.toString();
    }

    /**
     * The account that posts: a user by e-mail and password, or a guest by the app's unique ID
     * (password "GUEST"), known from its first post on. Null when the password doesn't match.
     */
    private static Account account(Map<String, String> f) {
        String id = f.containsKey("id") ? f.get("id").toLowerCase() : "";
        Account a = accounts.get(id);
        if (a == null && "GUEST".equals(f.get("pw")) && id.equals(f.get("uid"))) {
            a = new Account();
            a.id = id; a.firstDay = time(now());
            accounts.put(id, a);
        }
        if (a == null || (a.isUser() ? !a.pw.equals(f.get("pw")) : !"GUEST".equals(f.get("pw")))) return null;
        return a;
    }

    private static Concert find(String filename, String open) {
        for (Concert c : concerts) {
            if (c.filename.equals(filename) && c.open.equals(open)) return c;
        }
        return null;
    }

    private static boolean spend(Account a, int tickets) {
        if (!a.isUser() || a.tickets < tickets) return false;
        a.tickets -= tickets;
        return true;
    }

    /** Users by fame, the likes that their concerts got. */
    private static List<Account> famous() {
        List<Account> users = new ArrayList<>();
        for (Account a : accounts.values()) if (a.isUser()) users.add(a);
        users.sort((x, y) -> fame(y.id) - fame(x.id));
        return users;
    }

    private static int fame(String id) {
        int fame = 0;
        for (Concert c : concerts) if (c.owner.equals(id)) fame += c.likes;
        return fame;
    }

    private static int number(String s) {
        try { return Integer.parseInt(s.trim()); } catch (Exception e) { return 0; }
    }

    private static long now() { return System.currentTimeMillis() + timeShift; }
    private static String time(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }
    private static String today() { return time(now()).substring(0, 10); }
}
