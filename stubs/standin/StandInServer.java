/*
 * Serves one HttpHandler on three loopback listeners. handle reads the query and, for form-encoded
 * bodies, the form, then calls answer under the instance lock, so the kept state (uploaded rows
 * and their key lists, diary, survey rows, consultations, OTPs) is touched by one request at a
 * time, as it is by the public synchronized getters. answer picks a reply by exact path, or by
 * path prefix for the diary and gap-analysis pages; a null reply becomes 404 and any exception
 * 500, both with an empty JSON object. Rows stored by keep are merged into the master data of a
 * later signIn, skipping rows whose subcenter_id names another sub-centre.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's server (the HWC service), which cannot be had here. It answers only the
 * URLs the app calls, in the formats the app parses, from its own store: stubs/standin-data.json
 * seeds the users and their sub-centre's master data, and what the app uploads is kept, counted
 * in the reply and handed back by a later sign-in. Sign-in is a plain stand-in: a known user id
 * signs in. It listens on 127.0.0.1 at 80 (http), 443 and 8443 (https, with the keystore the
 * build makes); stubs/hosts points the app's host names here.
 */
public class StandInServer implements HttpHandler {

    private static StandInServer running;

    private final JSONObject users;
    private final int versionCode;
    /** The daily-entry questions: question_id, question, question_type ("achievement" or "target"). */
    private final JSONArray diaryQuestions;
    /** Daily-entry values saved, by "subcenter|yyyy-MM" (targets) and "subcenter|yyyy-MM-dd" (achievements). */
    private final Map<String, JSONObject> diary = new HashMap<>();
    /** Rows uploaded by the app, by the name of the master-data array that returns them. */
    private final Map<String, JSONArray> uploaded = new HashMap<>();
    /** The OTP last sent to each mobile number. */
    private final Map<String, String> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The command centre's doctors: mci_id, name, ..., live_status (0 absent, 1 online, 2 busy). */
    private final JSONArray doctors;
    /**
     * Consultation requests by encounter id: patient_id, subcenter_id, token, the doctor's mci_id,
     * vstatus (0 requested, 2 ended, 3 rejected), remarks, request_date, start/end_date_time.
     */
    private final Map<String, JSONObject> consultations = new LinkedHashMap<>();
    /** The user manual the sign-in screen downloads: stubs/standin-manual.pdf. */
    private String manual;

    private StandInServer(JSONObject data) throws JSONException {
        users = data.getJSONObject("users");
        versionCode = data.getInt("version_code");
        diaryQuestions = data.getJSONArray("diary_questions");
        doctors = data.getJSONArray("doctors");
        JSONArray held = data.getJSONArray("consultations");
        for (int i = 0; i < held.length(); i++) {
            consultations.put(held.getJSONObject(i).getString("encounter_id"), held.getJSONObject(i));
        }
    }

    /**
     * Starts the server once for this JVM, with the seed data and keystore at the given paths.
     */
    public static synchronized StandInServer start(String dataFile, String keystore) throws Exception {
        if (running != null) {
            return running;
        }
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        StandInServer server = new StandInServer(new JSONObject(text));
        server.manual = new String(Files.readAllBytes(Paths.get(dataFile).resolveSibling("standin-manual.pdf")),
                StandardCharsets.UTF_8);
        InetAddress local = InetAddress.getByName("127.0.0.1");
        HttpServer http = HttpServer.create(new InetSocketAddress(local, 80), 0);
        http.createContext("/", server);
        http.start();
        SSLContext ssl = sslContext(keystore);
        for (int port : new int[]{443, 8443}) {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(local, port), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", server);
            https.start();
        }
        running = server;
        return server;
    }

    private static SSLContext sslContext(String keystore) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keystore)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** How many rows of the named array the app has uploaded. */
    public synchronized int uploadedCount(String name) {
        JSONArray rows = uploaded.get(name);
        return rows == null ? 0 : rows.length();
    }

    /** The status (vstatus) of the encounter's consultation request, or null when none was made. */
    public synchronized String consultationStatus(String encounterId) {
        JSONObject kept = consultations.get(encounterId);
        return kept == null ? null : kept.optString("vstatus");
    }

    /** The OTP last sent to the mobile number, as the user reads it off the SMS. */
    public synchronized String otpSentTo(String mobile) {
        return otps.get(mobile);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String reply;
        int code = 200;
        String contentType = "application/json; charset=utf-8";
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith(".pdf")) {
                contentType = "application/pdf";
            } else if (path.equals("/HWCMIS/teliUrl")) {
                contentType = "text/html; charset=utf-8";
            }
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            String body = read(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(body) : new HashMap<String, String>();
            synchronized (this) {
                reply = answer(path, query, form, body);
            }
            if (reply == null) {
                code = 404;
                reply = "{}";
            }
        } catch (Exception e) {
            code = 500;
            reply = "{}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private String answer(String path, Map<String, String> query, Map<String, String> form, String body)
            throws Exception {
        if (path.equals("/HWCService/UserManual.pdf")) {
            return manual;
        } else if (path.equals("/HWCService/HWC")) {
            return signIn(form.get("id"));
        } else if (path.equals("/HWCService/change")) {
            JSONObject request = new JSONObject(body);
            if ("forgotPassword".equals(query.get("method"))) {
                return forgotPassword(request.optString("id"), request.optString("email"));
            }
            return status(users.has(request.optString("block_unique_id")), "Password changed successfully",
                    "Invalid user");
        } else if (path.equals("/HWCService/") && "getOTP".equals(form.get("method"))) {
            String mobile = form.get("profile_mobile_no");
            String otp = String.valueOf(100000 + random.nextInt(900000));
            otps.put(mobile, otp);
            return new JSONObject().put("message", "OTP sent to " + mobile).toString();
        } else if (path.equals("/HWCService/cho")) {
            return registerProfile(new JSONObject(body).getJSONObject("profileJSON"));
        } else if (path.equals("/HWCService/profile")) {
            return new JSONObject().put("version_code", versionCode).toString();
        } else if (path.equals("/HWCService/sync")) {
            JSONObject response = new JSONObject();
            response.put("ENCOUNTER", keep("encounter", form.get("encounterJSON"), "patient_id", "encounter_id"));
            response.put("REFERAL", keep("referal", form.get("referalJSON"), "patient_id", "encounter_id"));
            response.put("FOLLOWUP", keep("followup", form.get("followupJSON"), "patient_id", "encounter_id"));
            response.put("ANSWER", keep("answer", form.get("answerJSON"), "encounter_id", "Question_id"));
            response.put("IMMU", keep("immunisation", form.get("immuJSON"), "patient_id", "vacc_id"));
            return new JSONObject().put("response", response).toString();
        } else if (path.startsWith("/api/gap_analysis/")) {
            return gapAnalysis(path.substring("/api/gap_analysis/".length()), form);
        } else if (path.equals("/HWCService/household")) {
            JSONObject param = new JSONObject(form.get("param"));
            JSONObject response = new JSONObject();
            response.put("jsonHouseholdMembersData", keep("jsonHouseholdMembersdata",
                    param.optString("jsonHouseholdMembersdata", "[]"), "household_roster_id",
                    "households_member_unique_id", "subcenter_id"));
            response.put("jsonHouseholdMasterData", keep("jsonHouseholdMasterData",
                    param.optString("jsonHouseholdMasterData", "[]"), "household_roster_id", "village_id", "subcenter_id"));
            response.put("jsonHouseholdLifeStyleData", keep("jsonHouseholdLifeStyleData",
                    param.optString("jsonHouseholdLifeStyleData", "[]"), "household_roster_id",
                    "family_member_unique_id", "subcenter_id"));
            response.put("jsonHouseholdNonCommunicableData", keep("ncd_details",
                    param.optString("jsonHouseholdNonCommunicableData", "[]"), "household_roster_id",
                    "household_member_unique_id", "subcenter_id", "Ailment_Name"));
            int rows = 0;
            for (String key : new String[]{"jsonHouseholdMembersData", "jsonHouseholdMasterData",
                    "jsonHouseholdLifeStyleData", "jsonHouseholdNonCommunicableData"}) {
                rows += response.getJSONArray(key).length();
            }
            response.put("Message", rows + " records synced successfully");
            return new JSONObject().put("response", response).toString();
        } else if (path.startsWith("/hwc_diary/appsdata/")) {
            return diary(path.substring("/hwc_diary/appsdata/".length()), form);
        } else if (path.equals("/cmnd/appsdata/doctors.php")) {
            return doctors.toString();
        } else if (path.equals("/cmnd/appsdata/insert_record.php") && query.containsKey("eid")) {
            return closeConsultation(query.get("eid"), query.get("status"));
        } else if (path.equals("/cmnd/appsdata/insert_record.php")) {
            return requestConsultation(query);
        } else if (path.equals("/cmnd/appsdata/video_conf.php")) {
            return consultationLog();
        } else if (path.equals("/HWCMIS/teliUrl")) {
            return medicineStatus(query.get("user_id"));
        }
        return null;
    }

    /** The key and algorithm with which the app encrypts the user id for the medicine status page. */
    private static final String TELEMEDICINE_KEY = "PLACEHOLDER_DESEDE_KEY24";

    /**
     * The medicine status page: the user id comes encrypted and Base64 encoded, unescaped in the
     * URL (so its '+' reads as a space); a known user gets its sub-centre's name and the medicines
     * of the drug master.
     */
    private String medicineStatus(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede")
                .generateSecret(new DESedeKeySpec(TELEMEDICINE_KEY.getBytes(StandardCharsets.UTF_8))));
        String id = new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.replace(' ', '+'))),
                StandardCharsets.UTF_8);
        JSONObject user = users.optJSONObject(id);
        if (user == null) {
            return "<html><body>Invalid User Id</body></html>";
        }
        JSONObject master = user.getJSONObject("MASTERDATA");
        StringBuilder page = new StringBuilder("<html><body><h1>")
                .append(master.getJSONArray("subcenter").getJSONObject(0).getString("sub_center_name"))
                .append("</h1><table><tr><th>Medicine</th><th>Form</th><th>Strength</th></tr>");
        JSONArray drugs = master.getJSONArray("Drugs");
        for (int i = 0; i < drugs.length(); i++) {
            JSONObject drug = drugs.getJSONObject(i);
            page.append("<tr><td>").append(drug.getString("drug_name")).append("</td><td>")
                    .append(drug.getString("drug_from")).append("</td><td>").append(drug.getString("Strength"))
                    .append("</td></tr>");
        }
        return page.append("</table></body></html>").toString();
    }

    private static final String NOT_SET = "0000-00-00 00:00:00";

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * A call request from an encounter: kept with the first online doctor (none: no doctor yet);
     * while the encounter's request still waits (vstatus 0) another answers status 0.
     */
    private String requestConsultation(Map<String, String> query) throws JSONException {
        String encounterId = query.get("encounterID");
        JSONObject kept = consultations.get(encounterId);
        if (kept != null && kept.getString("vstatus").equals("0")) {
            return status(false, "", "Request already sent");
        }
        String doctor = "";
        for (int i = doctors.length() - 1; i >= 0; i--) {
            if (doctors.getJSONObject(i).getString("live_status").equals("1")) {
                doctor = doctors.getJSONObject(i).getString("mci_id");
            }
        }
        consultations.put(encounterId, new JSONObject().put("encounter_id", encounterId)
                .put("patient_id", query.get("patient_id")).put("subcenter_id", query.get("subcenter_id"))
                .put("token", query.get("token")).put("mci_id", doctor).put("vstatus", "0").put("remarks", "")
                .put("request_date", now()).put("start_date_time", NOT_SET).put("end_date_time", NOT_SET));
        return status(true, "Request sent to Command Center", "");
    }

    /** The health worker rejects the request (no status: 3) or ends its session (status 2, ended now). */
    private String closeConsultation(String encounterId, String status) throws JSONException {
        JSONObject kept = consultations.get(encounterId);
        if (kept == null) {
            return status(false, "", "No such request");
        }
        kept.put("vstatus", status == null ? "3" : status);
        if (status != null) {
            kept.put("end_date_time", now());
        }
        return status(true, "Request updated", "");
    }

    /**
     * The consultation log, each with its doctor's details. The app sends its sub-centre id
     * AES-encrypted with a random key and IV that it keeps to itself, so no server can read it:
     * every consultation kept is listed.
     */
    private String consultationLog() throws JSONException {
        JSONArray rows = new JSONArray();
        for (JSONObject kept : consultations.values()) {
            JSONObject row = new JSONObject(kept.toString());
            JSONObject doctor = new JSONObject();
            for (int i = 0; i < doctors.length(); i++) {
                if (doctors.getJSONObject(i).getString("mci_id").equals(kept.getString("mci_id"))) {
                    doctor = doctors.getJSONObject(i);
                }
            }
            for (String key : new String[]{"name", "qualification", "specialization", "gender", "dob", "mobile"}) {
                row.put(key, doctor.optString(key));
            }
            rows.put(row);
        }
        return rows.toString();
    }

    /**
     * The daily diary: targets are kept per sub-centre and month, achievements per sub-centre and
     * day; the loads and the report answer from them (achievements summed over the month).
     */
    private String diary(String page, Map<String, String> form) throws JSONException {
        String subcenter = form.get("subcenter_id") + "|";
        LocalDate today = LocalDate.now();
        String month = subcenter + YearMonth.from(today);
        if (page.equals("target.php") || page.equals("achievement.php")) {
            String type = page.equals("target.php") ? "target" : "achievement";
            JSONObject saved = new JSONObject();
            for (int i = 0; i < diaryQuestions.length(); i++) {
                JSONObject question = diaryQuestions.getJSONObject(i);
                String id = question.getString("question_id");
                if (type.equals(question.getString("question_type")) && form.containsKey(id)) {
                    saved.put(id, form.get(id));
                }
            }
            diary.put(type.equals("target") ? month : subcenter + today, saved);
            return status(true, type.equals("target") ? "Target saved successfully"
                    : "Achievement saved successfully", "");
        }
        boolean report = page.equals("report_data.php");
        if (report) {
            month = subcenter + YearMonth.of(Integer.parseInt(form.get("year")), Integer.parseInt(form.get("month")));
        }
        JSONObject targets = diary.get(month);
        JSONObject todays = diary.get(subcenter + today);
        boolean achieved = false;
        for (String key : diary.keySet()) {
            achieved |= key.startsWith(month + "-");
        }
        boolean found = page.equals("target_data.php") ? targets != null : achieved || report && targets != null;
        if (!found) {
            return status(false, "", "No data found");
        }
        JSONArray rows = new JSONArray();
        for (int i = 0; i < diaryQuestions.length(); i++) {
            JSONObject question = diaryQuestions.getJSONObject(i);
            String id = question.getString("question_id");
            boolean target = question.getString("question_type").equals("target");
            JSONObject row = new JSONObject().put("question_id", id);
            if (page.equals("target_data.php") && target) {
                rows.put(row.put("set_target", targets.optString(id)));
            } else if (page.equals("achievement_data.php") && !target) {
                rows.put(row.put("get_achievement", todays == null ? "0" : todays.optString(id, "0"))
                        .put("sum_achievement", String.valueOf(monthSum(month, id))));
            } else if (report) {
                rows.put(row.put("question", question.getString("question"))
                        .put("question_type", question.getString("question_type"))
                        .put("get_achievement", target ? "" : String.valueOf(monthSum(month, id)))
                        .put("set_target", !target ? "" : targets == null ? "0" : targets.optString(id, "0")));
            }
        }
        return new JSONObject().put("status", "1").put("message", "Data found").put("data", rows).toString();
    }

    /** The sum of a question's achievements saved on the days of the month ("subcenter|yyyy-MM"). */
    private int monthSum(String month, String id) {
        int sum = 0;
        for (Map.Entry<String, JSONObject> day : diary.entrySet()) {
            String value = day.getValue().optString(id).trim();
            if (day.getKey().startsWith(month + "-") && value.matches("\\d+")) {
                sum += Integer.parseInt(value);
            }
        }
        return sum;
    }

    /** Gap-analysis sections: endpoint, form field, reply key, the row's column the key echoes. */
    private static final String[][] SURVEY_SECTIONS = {
            {"gap_identification.php", "identificationJSON", "subcenter_id", "subcenter_id"},
            {"gap_villagedetails.php", "villageJSON", "revenue_villageid", "revenue_villageid"},
            {"gap_hr.php", "hrJSON", "hrid", "id"},
            {"gap_infrastructure.php", "infrastructureJSON", "infrastructureid", "id"},
            {"gap_rmnch.php", "rmnchJSON", "rmnchid", "id"},
            {"gap_drugandsupply.php", "drugsupplyJSON", "drugid", "id"},
            {"gap_protocol.php", "protocolJSON", "protocolid", "id"},
            {"gap_service.php", "serviceJSON", "serviceid", "id"},
            {"gap_untiedfunds.php", "untiedJSON", "untiedfundsid", "id"},
            {"gap_facilities.php", "facilitiesJSON", "revenue_villageid", "revenuevillage_id"},
    };

    /** Survey rows uploaded to each gap-analysis endpoint. */
    private final Map<String, JSONArray> surveyRows = new HashMap<>();

    /** How many survey rows the app has uploaded to the gap-analysis endpoint. */
    public synchronized int surveyRowCount(String endpoint) {
        JSONArray rows = surveyRows.get(endpoint);
        return rows == null ? 0 : rows.length();
    }

    /**
     * A section upload (a JSON array of rows) is kept and answered with the key of its last row
     * and status 1 (synced); the final status update answers 2 (submitted) when the identification
     * of that sub-centre, month and year is kept, and marks its rows submitted.
     */
    private String gapAnalysis(String endpoint, Map<String, String> form) throws JSONException {
        if (endpoint.equals("updategap_status.php")) {
            JSONObject survey = new JSONArray(form.get("updatestatusJSON")).getJSONObject(0);
            String subcenterId = survey.optString("subcenter_id");
            String status = surveyRows(survey, "gap_identification.php").isEmpty() ? "0" : "2";
            if (status.equals("2")) {
                for (String[] section : SURVEY_SECTIONS) {
                    for (JSONObject row : surveyRows(survey, section[0])) {
                        row.put("server_status", "2");
                    }
                }
            }
            return new JSONObject().put("status", status).put("subcenter_id", subcenterId).toString();
        }
        for (String[] section : SURVEY_SECTIONS) {
            if (section[0].equals(endpoint)) {
                JSONArray rows = new JSONArray(form.containsKey(section[1]) ? form.get(section[1]) : "[]");
                JSONArray kept = surveyRows.get(endpoint);
                if (kept == null) {
                    kept = new JSONArray();
                    surveyRows.put(endpoint, kept);
                }
                JSONObject reply = new JSONObject().put("status", rows.length() > 0 ? "1" : "0");
                for (int i = 0; i < rows.length(); i++) {
                    kept.put(rows.getJSONObject(i));
                    reply.put(section[2], rows.getJSONObject(i).optString(section[3]));
                }
                return reply.toString();
            }
        }
        return null;
    }

    /** The kept rows of the endpoint that belong to the survey's sub-centre, month and year. */
    private List<JSONObject> surveyRows(JSONObject survey, String endpoint) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        JSONArray rows = surveyRows.get(endpoint);
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (survey.optString("subcenter_id").equals(row.optString("subcenter_id"))
                    && survey.optString("month").equals(row.optString("month"))
                    && survey.optString("year").equals(row.optString("year"))) {
                found.add(row);
            }
        }
        return found;
    }

    private String signIn(String id) throws JSONException {
        JSONObject data = new JSONObject();
        JSONObject user = id == null ? null : users.optJSONObject(id);
        if (user == null) {
            data.put("meassage", "Invalid User Id");
            data.put("status", "0");
        } else {
            JSONObject master = new JSONObject(user.getJSONObject("MASTERDATA").toString());
            String subcenterId = master.getJSONArray("subcenter").getJSONObject(0).getString("subcenter_id");
            for (Map.Entry<String, JSONArray> entry : uploaded.entrySet()) {
                JSONArray rows = master.optJSONArray(entry.getKey());
                if (rows == null) {
                    rows = new JSONArray();
                    master.put(entry.getKey(), rows);
                }
                for (int i = 0; i < entry.getValue().length(); i++) {
                    JSONObject row = entry.getValue().getJSONObject(i);
                    if (!row.has("subcenter_id") || subcenterId.equals(row.optString("subcenter_id"))) {
                        rows.put(row);
                    }
                }
            }
            data.put("meassage", "Login Successfully");
            data.put("status", "1");
            data.put("MASTERDATA", master);
        }
        return new JSONObject().put("DATA", data).toString();
    }

    private String forgotPassword(String id, String email) throws JSONException {
        JSONObject user = users.optJSONObject(id);
        if (user == null) {
            return status(false, "", "Invalid User Id");
        }
        return status(email.equalsIgnoreCase(user.optString("email")),
                "Password has been sent to " + email, "Email Id does not match the User Id");
    }

    private String registerProfile(JSONObject profile) throws JSONException {
        String mobile = profile.optString("mobile");
        if ("verify_otp".equals(profile.optString("request"))) {
            String otp = otps.get(mobile);
            if (otp == null || !otp.equals(profile.optString("otp"))) {
                return status(false, "", "Invalid OTP");
            }
            otps.remove(mobile);
        }
        JSONArray rows = new JSONArray();
        Object data = profile.opt("bcpm_profile_data");
        if (data instanceof JSONArray) {
            rows = (JSONArray) data;
        } else if (data instanceof JSONObject) {
            rows.put(data);
        }
        uploaded.put("choProfile", rows);
        return status(true, "Profile saved successfully", "");
    }

    private static String status(boolean ok, String okMessage, String failMessage) throws JSONException {
        return new JSONObject().put("status", ok ? "1" : "0").put("message", ok ? okMessage : failMessage).toString();
    }

    /**
     * Column names of the app's tables that the sign-in reply gives under other keys, by array:
     * array, column, key.
     */
    private static final String[][] RENAMED = {
            {"jsonHouseholdMembersdata", "household_roaster_id", "household_roster_id"},
            {"jsonHouseholdMembersdata", "households_member_id", "households_member_unique_id"},
            {"encounter", "encounter_id", "encounter_app_id"},
            {"encounter", "encounter_status", "encounter_hrp"},
            {"followup", "actual_visit_date", "actual_date"},
            {"followup", "remark", "remarks"},
    };

    /** Values the sign-in reply gives Base64 encoded, by array: array, key. */
    private static final String[][] ENCODED = {
            {"jsonHouseholdMembersdata", "person_name"},
            {"jsonHouseholdMembersdata", "mobile_number"},
            {"jsonHouseholdMasterData", "head_name"},
    };

    /** The values of the key fields of each row kept, in the rows' order, by the name of their array. */
    private final Map<String, List<String>> keptKeys = new HashMap<>();

    /**
     * Keeps the uploaded rows, in the form a later sign-in returns them, under the name of the
     * array that returns them (a row replaces the kept one whose key fields hold the same values),
     * and answers one entry per row, with the given keys and its sync (and status) set to 1.
     */
    private JSONArray keep(String name, String rowsText, String... keys) throws JSONException {
        JSONArray rows = new JSONArray(rowsText == null || rowsText.isEmpty() ? "[]" : rowsText);
        JSONArray kept = uploaded.get(name);
        if (kept == null) {
            kept = new JSONArray();
            uploaded.put(name, kept);
        }
        List<String> keysKept = keptKeys.computeIfAbsent(name, k -> new ArrayList<>());
        JSONArray answer = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            JSONObject stored = new JSONObject(row.toString());
            for (String[] rename : RENAMED) {
                if (rename[0].equals(name) && stored.has(rename[1])) {
                    stored.put(rename[2], stored.remove(rename[1]));
                }
            }
            for (String[] encoded : ENCODED) {
                if (encoded[0].equals(name) && stored.has(encoded[1])) {
                    stored.put(encoded[1], Base64.getEncoder().encodeToString(
                            stored.getString(encoded[1]).getBytes(StandardCharsets.UTF_8)));
                }
            }
            stored.put("sync", 1);
            JSONObject entry = new JSONObject();
            for (String key : keys) {
                entry.put(key, row.has(key) ? row.optString(key) : stored.has(key) ? stored.optString(key)
                        : row.optString(key.toLowerCase()));
            }
            int same = keysKept.indexOf(entry.toString());
            if (same < 0) {
                keysKept.add(entry.toString());
                kept.put(stored);
            } else {
                kept.put(same, stored);
            }
            entry.put("sync", "1");
            entry.put("status", "1");
            answer.put(entry);
        }
        return answer;
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return values;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return values;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
