/*
 * Stand-in, for tests and the start launcher, for the outside services the driver app calls:
 * its backend (every INetworkApi call, state kept in memory; banks and vehicle lists from
 * stub-data.json), the ip-api.com country check, the PubNub publish call, the Google directions API
 * (maputility stand-in) and the Mapbox directions API (mapbox-sdk-services). JDK HttpServer.
 * Stub-only calls (methods, and paths under /stub/) create ride requests and orders and read back
 * the OTPs, PubNub messages and uploads.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    /** Base URL, "http://127.0.0.1:PORT/". */
    public final String url;
    /** Country code the ip check answers. */
    public volatile String country = "SA";

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> drivers = new LinkedHashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, JsonObject> rides = new LinkedHashMap<>(), orders = new LinkedHashMap<>(), foods = new LinkedHashMap<>();
    private final List<JsonObject> published = new ArrayList<>();
    private final List<Upload> uploads = new ArrayList<>();
    private int ids = 100;
    private Map<String, String> q;
    private List<Upload> files;
    private String auth;

    /** An uploaded file; url is set once the call that received it keeps it. */
    public static class Upload {
        public final String field, filename, contentType;
        public final byte[] bytes;
        public String url;

        Upload(String field, String filename, String contentType, byte[] bytes) {
            this.field = field; this.filename = filename; this.contentType = contentType; this.bytes = bytes;
        }
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) { super(message); this.code = code; }
    }

    public static StubServer start() { return start(0); }

    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static void main(String[] args) {
        System.out.println("Stub server: " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url);
    }

    private StubServer(int port) throws IOException {
        data = gson.fromJson(new InputStreamReader(StubServer.class.getResourceAsStream("/stub-data.json"), UTF_8), JsonObject.class);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- stub-only helpers (also under /stub/...) ----

    public int createRideRequest() { return createRideRequest(Map.of()); }

    /** Keys (all optional): pickupAddress, pickupLatLong, destinationAddress, destinationLatLong, paymentTypeId, carTypeId, passengerName, passengerMobile. */
    public synchronized int createRideRequest(Map<String, String> in) {
        int id = ++ids;
        JsonObject r = fill(in, id, "pickupAddress", "King Fahd Road, Riyadh", "pickupLatLong", "24.7136,46.6753",
                "destinationAddress", "Olaya Street, Riyadh", "destinationLatLong", "24.6900,46.6850", "paymentTypeId", "1", "carTypeId", "1");
        JsonObject type = item(data.getAsJsonArray("carTypes"), r.get("carTypeId").getAsInt(), "car type"), fare = data.getAsJsonObject("fare");
        add(estimate(r, "destinationLatLong", "estimatedPrice"), "id", id, "requestId", id, "passengerId", r.getAsJsonObject("passenger").get("id"),
                "carTypeId", type.get("id"), "paymentTypeId", r.get("paymentTypeId").getAsInt(), "carName", type.get("carName"), "arabicName", type.get("arabicName"),
                "Counterprice", fare.get("base").getAsString(), "priceByDistence", fare.get("perKm").getAsString(), "priceByTime", fare.get("perMinute").getAsString(),
                "rideStatusId", 1, "driverId", 0, "vehichleId", 0, "tripReferenceNumber", 100000 + id, "created_at", now(), "endTripLatLng", "",
                "finalTripCost", "", "finalDistance", "", "finalTime", "", "rideStartDateTime", "", "rideEndDateTime", "", "totalPay", "", "waitingTime", 0);
        rides.put("" + id, r);
        return id;
    }

    public int createDeliveryOrder() { return createDeliveryOrder(Map.of()); }

    /** Keys (all optional): pickupAddress, pickupLatLong, dropoffAddress, dropoffLatLong, orderDetail, passengerName, passengerMobile. */
    public synchronized int createDeliveryOrder(Map<String, String> in) {
        int id = ++ids;
        JsonObject o = fill(in, id, "pickupAddress", "Tahlia Street, Riyadh", "pickupLatLong", "24.6950,46.6850",
                "dropoffAddress", "Malqa District, Riyadh", "dropoffLatLong", "24.8100,46.6100", "orderDetail", "One parcel");
        orders.put("" + id, add(estimate(o, "dropoffLatLong", "minimumPrice"), "id", id, "orderStatusId", 101, "driverId", 0));
        return id;
    }

    public int createFoodOrder() { return createFoodOrder(Map.of()); }

    /** Keys (all optional): name (restaurant), address (pick-up), pickupLatLong, dropoffAddress, dropoffLatLong, passengerName, passengerMobile. */
    public synchronized int createFoodOrder(Map<String, String> in) {
        int id = ++ids;
        JsonObject o = fill(in, id, "name", "Restaurant " + id, "address", "Prince Sultan Road, Riyadh", "pickupLatLong", "24.7000,46.6800",
                "dropoffAddress", "Sahafa District, Riyadh", "dropoffLatLong", "24.7900,46.6400");
        foods.put("" + id, add(estimate(o, "dropoffLatLong", "minimumPrice"), "order_id", id, "orderStatusId", 201, "driverId", 0));
        return id;
    }

    /** Last OTP code sent to the mobile number, or null. */
    public synchronized String lastOtp(String mobileNumber) { return otps.get(mobileNumber); }

    /** PubNub messages published so far: {channel, message, timetoken}. */
    public synchronized List<JsonObject> published() { return new ArrayList<>(published); }

    public void setCountry(String countryCode) { country = countryCode; }

    public synchronized List<Upload> uploads() { return new ArrayList<>(uploads); }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object body;
        try {
            Map<String, String> params = new HashMap<>();
            List<Upload> parts = new ArrayList<>();
            read(ex, params, parts);
            synchronized (this) {
                q = params; files = parts; auth = ex.getRequestHeaders().getFirst("Authorization");
                body = route(ex, ex.getRequestURI().getPath().replaceFirst("^/(sudan/)?(api/)?", ""));
            }
        } catch (Fail f) {
            code = f.code;
            body = o("status", code, "message", f.getMessage());
        } catch (NumberFormatException | DateTimeException e) {
            code = 400;
            body = o("status", code, "message", "Invalid value: " + e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            body = o("status", code, "message", String.valueOf(e));
        }
        byte[] out = body instanceof Upload ? ((Upload) body).bytes : gson.toJson(body).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", body instanceof Upload ? ((Upload) body).contentType : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object route(HttpExchange ex, String p) {
        JsonObject d, r;
        switch (p) {
            case "driver/login": {
                String m = s("mobileNumber");
                d = drivers.get(m);
                if (d == null) drivers.put(m, d = o("id", ++ids, "name", "", "mobileNumber", m, "token", UUID.randomUUID().toString().replace("-", ""),
                        "validityId", 1, "genderId", 1, "userStatus", "new", "vehicle", o("carTypeId", 0)));
                otps.put(m, String.valueOf(1000 + random.nextInt(9000)));
                return otp(d, "Verification code sent");
            }
            case "driver/verifyOtp":
                d = me();
                if (!d.get("mobileNumber").getAsString().equals(s("mobileNumber"))) throw new Fail(400, "Mobile number does not match");
                if (!s("verificationCode").equals(otps.get(q.get("mobileNumber")))) throw new Fail(400, "Invalid verification code");
                add(d, "deviceIdentifier", q.get("deviceIdentifier"), "deviceType", i("deviceType"), "deviceToken", q.get("deviceToken"), "loginStatusId", 1);
                return ok("Verified");
            case "driver/profileImage":
                d = me();
                d.addProperty("profileImage", file("profileImage"));
                return o("status", 200, "message", "Profile image updated", "imageUrls", o("profileImage", d.get("profileImage")));
            case "driver/location":
                d = me();
                add(d, "latLng", Double.parseDouble(s("latitude")) + "," + Double.parseDouble(s("longitude")), "hasCustomer", i("hasCustomer"));
                return ok("Location updated");
            case "driver/profile": {
                d = me();
                JsonObject bank = item(data.getAsJsonArray("banks"), i("bankId"), "bank");
                add(d, "bankId", bank.get("id"), "bankName_en", bank.get("bankName_en"), "bankName_ar", bank.get("bankName_ar"), "accountNumber", s("accountNumber"));
                return ok("Profile updated");
            }
            case "banks":
                me();
                return o("status", 200, "message", "ok", "banks", data.get("banks"));
            case "driver/wallet":
                return wallet(me());
            case "driver/bookings":
                return bookings(me().get("id").getAsInt(), i("rideStatusId"), LocalDate.parse(s("date")));
            case "booking/request":
                me();
                r = find(rides, "requestId");
                return o("status", 200, "message", "ok", "passenger", r.get("passenger"), "bookingRequest", r);
            case "booking/accept":
                d = me();
                r = find(rides, "requestId");
                if (r.get("rideStatusId").getAsInt() != 1) throw new Fail(409, "This request was already accepted or cancelled");
                r.addProperty("rideStatusId", 3);
                add(r, "driverId", d.get("id"), "vehichleId", d.getAsJsonObject("vehicle").has("id") ? d.getAsJsonObject("vehicle").get("id") : 0);
                return o("status", 200, "message", "Booking accepted", "booking", r);
            case "booking/cancel":
                r = mine(find(rides, "requestId"));
                if (r.get("rideStatusId").getAsInt() > 4) throw new Fail(409, "The ride can no longer be cancelled");
                step(r, "rideStatusId", 7, 3, 7, 7);
                return ok("Booking cancelled");
            case "booking/details":
                d = me();
                r = mine(find(rides, "requestId"));
                return o("status", 200, "message", "ok", "passenger", r.get("passenger"), "driver", d, "vehicle", d.get("vehicle"), "booking", r);
            case "booking/status":
                r = mine(find(rides, "requestId"));
                step(r, "rideStatusId", i("rideStatusId"), 3, 4, 5);
                if (r.get("rideStatusId").getAsInt() == 5) r.addProperty("rideStartDateTime", now());
                return ok("Ride status updated");
            case "booking/end":
                r = mine(find(rides, "requestId"));
                step(r, "rideStatusId", i("rideStatusId"), 5, 6, 6);
                add(r, "endTripLatLng", s("endTripLatLng"), "finalTripCost", "" + Double.parseDouble(s("finalTripCost")), "totalPay", q.get("finalTripCost"),
                        "finalDistance", s("finalDistance"), "finalTime", s("finalTime"), "finalTimePrice", Double.parseDouble(s("finalTimePrice")),
                        "finalDistancePrice", Double.parseDouble(s("finalDistancePrice")), "rideEndDateTime", now());
                return ok("Trip ended");
            case "booking/rating":
                r = done(mine(find(rides, "requestId")), 6);
                if (!r.get("passengerId").getAsString().equals(s("passengerId"))) throw new Fail(400, "Passenger does not match the booking");
                int rating = i("rating");
                if (rating < 1 || rating > 5) throw new Fail(400, "Rating must be 1 to 5");
                add(r, "rating", rating, "review", q.getOrDefault("review", ""));
                return ok("Rating saved");
            case "booking/payment":
                r = done(mine(find(rides, "requestId")), 6);
                add(r, "amountPaid", Double.parseDouble(s("amountPaid")), "tripTotal", Double.parseDouble(s("tripTotal")), "vat", Double.parseDouble(s("vat")),
                        "paymentTypeId", i("paymentTypeId"), "totalPay", q.get("amountPaid"));
                return ok("Payment confirmed");
            case "order/payment":
                r = mine(orders.containsKey(s("orderId")) ? find(orders, "orderId") : find(foods, "orderId"));
                done(r, r.has("order_id") ? 206 : 106);
                add(r, "amountPaid", Double.parseDouble(s("amountPaid")), "paymentTypeId", i("paymentTypeId"));
                return ok("Payment confirmed");
            case "order/details":
                me();
                return o("status", 200, "message", "ok", "order", find(orders, "orderId"));
            case "food/details":
                me();
                return o("status", 200, "message", "ok", "order", find(foods, "orderId"));
            case "order/accept":
            case "food/accept": {
                d = me();
                int to = p.startsWith("food") ? 202 : 102;
                r = find(p.startsWith("food") ? foods : orders, "orderId");
                if (r.get("orderStatusId").getAsInt() != to - 1) throw new Fail(409, "This order was already accepted or cancelled");
                add(r, "orderStatusId", to, "driverId", d.get("id"));
                return ok("Order accepted");
            }
            case "order/status":
                step(mine(find(orders, "orderId")), "orderStatusId", i("deliveryStatus"), 102, 103, 105);
                return ok("Order status updated");
            case "food/status":
                step(mine(find(foods, "orderId")), "orderStatusId", i("deliveryStatus"), 202, 203, 205);
                return ok("Order status updated");
            case "order/deliver":
            case "food/deliver": {
                int to = p.startsWith("food") ? 206 : 106;
                r = mine(find(p.startsWith("food") ? foods : orders, "orderId"));
                step(r, "orderStatusId", i("deliveryStatus"), to - 3, to, to);
                add(r, "totalDistance", s("totalDistance"), "totalTime", s("totalTime"));
                return ok("Order delivered");
            }
            case "food/pickedUp":
                r = mine(find(foods, "orderId"));
                String mobile = s("customerMobile");
                step(r, "orderStatusId", i("deliveryStatus"), 202, 203, 203);
                add(r, "customerMobile", mobile, "receiptImage", file("receiptImage"));
                return ok("Order picked up");
            case "carTypes":
            case "carBrands":
            case "plateTypes":
                return o("status", 200, "message", "ok", p, data.get(p));
            case "carSubBrands": {
                JsonElement list = data.getAsJsonObject("carSubBrands").get("" + i("brandId"));
                if (list == null) throw new Fail(404, "Unknown car brand");
                return o("status", 200, "message", "ok", "carSubBrands", list);
            }
            case "driver/uploadImages": {
                d = me();
                JsonObject v = d.getAsJsonObject("vehicle");
                add(d, "identityProofImage", file("identityProofImage"), "licenseProofImage", file("licenseProofImage"));
                add(v, "driverCarImage", file("driverCarImage"), "vechicleIdentityProof", file("vechicleIdentityProof"));
                return o("status", 200, "message", "Images uploaded", "imageUrls", o("profileImage", d.get("profileImage"),
                        "identityProofImage", d.get("identityProofImage"), "licenseProofImage", d.get("licenseProofImage"),
                        "driverCarImage", v.get("driverCarImage"), "vechicleIdentityProof", v.get("vechicleIdentityProof")));
            }
            case "driver/register":
                return register();
            case "vehicle/checkSequence":
                sequence(s("sequenceNumber"), null);
                return ok("Sequence number is valid");
            case "driver/checkIdentity":
                identity(s("identityNumber"), null);
                return ok("Identity number is valid");
            // ip-api.com works out the country from the caller's address and sends many more
            // fields. This stub takes the country from the settable country field whatever the
            // address is, and sends only status, country, countryCode and query.
            case "json":
                return o("status", "success", "country", data.getAsJsonObject("countries").get(country), "countryCode", country,
                        "query", ex.getRemoteAddress().getAddress().getHostAddress());
            case "stub/rideRequest":
                return o("id", createRideRequest(q));
            case "stub/deliveryOrder":
                return o("id", createDeliveryOrder(q));
            case "stub/foodOrder":
                return o("id", createFoodOrder(q));
            case "stub/otp": {
                String code = otps.get(s("mobileNumber"));
                if (code == null) throw new Fail(404, "No code sent to " + q.get("mobileNumber"));
                return o("mobileNumber", q.get("mobileNumber"), "code", code);
            }
            case "stub/pubnub":
                return published;
            case "stub/country":
                country = s("countryCode");
                return o("countryCode", country);
            case "stub/uploads": {
                JsonArray a = new JsonArray();
                for (Upload u : uploads) a.add(o("url", u.url, "field", u.field, "filename", u.filename, "contentType", u.contentType, "size", u.bytes.length));
                return a;
            }
        }
        if (p.endsWith("directions/json")) return google();
        if (p.startsWith("directions/v5/")) return mapbox(p.split("/"));
        if (p.startsWith("publish/")) return publish(ex.getRequestURI().getRawPath());
        if (p.startsWith("uploads/")) {
            int n = Integer.parseInt(p.split("/")[1]);
            if (n >= 1 && n <= uploads.size()) return uploads.get(n - 1);
        }
        throw new Fail(404, "Not found: " + p);
    }

    private Object register() {
        String m = s("mobileNumber"), idn = s("identityNumber"), seq = s("sequenceNumber");
        JsonObject d = drivers.get(m);
        if (d == null) drivers.put(m, d = o("id", ++ids, "mobileNumber", m, "token", UUID.randomUUID().toString().replace("-", ""), "validityId", 1));
        identity(idn, d);
        sequence(seq, d);
        int brand = i("carBrandId");
        JsonObject type = item(data.getAsJsonArray("carTypes"), i("carTypeId"), "car type"),
                make = item(data.getAsJsonArray("carBrands"), brand, "car brand"),
                sub = item(Optional.ofNullable(data.getAsJsonObject("carSubBrands").getAsJsonArray("" + brand)).orElse(new JsonArray()), i("carSubBrandId"), "car model"),
                plate = item(data.getAsJsonArray("plateTypes"), i("plateTypeId"), "plate type");
        JsonObject old = d.has("vehicle") ? d.getAsJsonObject("vehicle") : new JsonObject();
        add(d, "name", q.getOrDefault("name", ""), "emailAddress", q.get("emailAddress"), "identityNumber", idn, "dateOfBirthHijri", q.get("dateOfBirthHijri"),
                "dateOfBirthGregorian", q.get("dateOfBirthGregorian"), "genderId", i("genderId"), "deviceToken", q.get("deviceToken"),
                "deviceType", i("deviceType"), "userStatus", "old");
        d.add("vehicle", o("id", old.has("id") ? old.get("id") : ++ids, "driverId", d.get("id"), "carTypeId", type.get("id"),
                "carTypeName_en", type.get("carName"), "carTypeName_ar", type.get("arabicName"), "carbrand_Id", brand,
                "carBrandName_en", make.get("name_en"), "carBrandName_ar", make.get("name_ar"), "carbrandsub_Id", sub.get("id"),
                "carSubBrandName_en", sub.get("name_en"), "carSubBrandName_ar", sub.get("name_ar"), "model", s("model"), "colour", s("colour"),
                "sequenceNumber", seq, "plateLetterRight", s("plateLetterRight"), "plateLetterMiddle", s("plateLetterMiddle"),
                "plateLetterLeft", s("plateLetterLeft"), "plateTypeId", plate.get("id"), "plateNumber", s("plateNumber"), "validityId", 1));
        return otp(d, "Registration complete");
    }

    private void identity(String idn, JsonObject owner) {
        if (!idn.matches("[12]\\d{9}|\\d{11}")) throw new Fail(400, "Identity number must be 10 digits starting with 1 or 2 (11 digits in Sudan)");
        for (JsonObject d : drivers.values())
            if (d != owner && d.has("identityNumber") && d.get("identityNumber").getAsString().equals(idn)) throw new Fail(409, "Identity number already registered");
    }

    private void sequence(String seq, JsonObject owner) {
        if (!seq.matches("\\d{9}")) throw new Fail(400, "Sequence number must be 9 digits");
        for (JsonObject d : drivers.values())
            if (d != owner && d.getAsJsonObject("vehicle").has("sequenceNumber") && d.getAsJsonObject("vehicle").get("sequenceNumber").getAsString().equals(seq))
                throw new Fail(409, "Sequence number already registered");
    }

    private JsonObject wallet(JsonObject d) {
        double fares = 0, vat = 0, cash = 0, credit = 0;
        for (JsonObject r : rides.values())
            if (r.get("driverId").getAsInt() == d.get("id").getAsInt() && r.get("rideStatusId").getAsInt() == 6) {
                fares += r.get("finalTripCost").getAsDouble();
                if (r.has("amountPaid")) {
                    vat += r.get("vat").getAsDouble();
                    cash += r.get("amountPaid").getAsDouble();
                    credit += Math.max(0, r.get("amountPaid").getAsDouble() - r.get("tripTotal").getAsDouble());
                }
            }
        double profit = Math.round(fares * data.get("commission").getAsDouble() * 100) / 100.0;
        return o("status", 200, "message", "ok", "wallet", o("id", d.get("id"), "driverId", d.get("id"), "totalTripFares", fares,
                "totalEarning", fares - profit, "currentEarning", fares - profit, "totalCompanyProfit", profit, "currentCompanyProfit", profit,
                "totalVatPaid", vat, "currentVat", vat, "currentCash", cash, "totalPay", cash, "customerCredit", credit, "previousBalance", 0));
    }

    /** The 7 days ending at the given date, newest first, each with the driver's bookings in the given ride status. */
    private JsonObject bookings(int driver, int status, LocalDate to) {
        JsonArray days = new JsonArray();
        int completed = 0, cancelled = 0;
        double earned = 0;
        for (int k = 0; k < 7; k++) {
            String day = to.minusDays(k).toString();
            JsonArray list = new JsonArray();
            for (JsonObject r : rides.values())
                if (r.get("driverId").getAsInt() == driver && r.get("created_at").getAsString().startsWith(day)) {
                    int st = r.get("rideStatusId").getAsInt();
                    if (st == status) list.add(r);
                    if (st == 6) { completed++; earned += r.get("finalTripCost").getAsDouble(); }
                    if (st == 7) cancelled++;
                }
            days.add(o("date", day, "bookings", list));
        }
        return o("status", 200, "message", "ok", "totalCompleted", completed, "totalCancelled", cancelled, "totalEarning", earned, "bookings", days);
    }

    private JsonObject google() {
        double[] a, b;
        // Only "lat,lng" text is read. Where the Google Directions API would geocode an address or
        // place name, this stub answers INVALID_REQUEST with no routes. It also never checks the
        // key parameter.
        try { a = ll(q.get("origin")); b = ll(q.get("destination")); } catch (Fail f) {
            return o("status", "INVALID_REQUEST", "routes", new JsonArray());
        }
        // The single leg is the great-circle line at the fixed speed from stub-data. Its polyline
        // holds only the two ends and it has no steps, whereas Google returns a road path.
        double m = km(a, b) * 1000, t = m / speed();
        JsonArray legs = new JsonArray(), routes = new JsonArray();
        legs.add(o("start_location", o("lat", a[0], "lng", a[1]), "end_location", o("lat", b[0], "lng", b[1]),
                "distance", o("value", Math.round(m), "text", String.format(Locale.US, "%.1f km", m / 1000)),
                "duration", o("value", Math.round(t), "text", Math.round(t / 60) + " mins")));
        routes.add(o("legs", legs, "overview_polyline", o("points", polyline(1e5, a, b))));
        return o("status", "OK", "routes", routes);
    }

    private JsonObject mapbox(String[] seg) {
        if (seg.length < 5) throw new Fail(404, "Not found");
        // The profile segments before the coordinates are ignored, so every profile gets the same
        // speed. Unlike the Mapbox API, no access_token is required.
        String[] c = seg[4].split(";");
        if (c.length < 2) throw new Fail(422, "Two coordinates needed");
        double[][] pts = new double[c.length][];
        JsonArray legs = new JsonArray(), waypoints = new JsonArray(), routes = new JsonArray();
        double total = 0;
        for (int k = 0; k < c.length; k++) {
            double[] lngLat = ll(c[k]);
            pts[k] = new double[]{lngLat[1], lngLat[0]};
            JsonArray loc = new JsonArray();
            loc.add(lngLat[0]);
            loc.add(lngLat[1]);
            waypoints.add(o("name", "", "location", loc));
            if (k > 0) {
                double m = km(pts[k - 1], pts[k]) * 1000;
                total += m;
                // Each leg is a straight great-circle line with empty steps, even when steps are
                // requested, whereas Mapbox returns road geometry and turn steps.
                legs.add(o("distance", m, "duration", m / speed(), "summary", "", "steps", new JsonArray()));
            }
        }
        routes.add(o("geometry", polyline("polyline6".equals(q.get("geometries")) ? 1e6 : 1e5, pts), "distance", total,
                "duration", total / speed(), "weight", total / speed(), "weight_name", "routability", "legs", legs));
        return o("code", "Ok", "routes", routes, "waypoints", waypoints, "uuid", UUID.randomUUID().toString());
    }

    private JsonArray publish(String raw) {
        String[] seg = raw.substring(raw.indexOf("publish/")).split("/");
        if (seg.length < 7) throw new Fail(400, "Invalid publish path");
        String msg = URLDecoder.decode(seg[6], UTF_8), tt = String.valueOf(System.currentTimeMillis() * 10000 + published.size() % 10000);
        JsonElement m;
        try { m = gson.fromJson(msg, JsonElement.class); } catch (RuntimeException e) { m = gson.toJsonTree(msg); }
        published.add(o("channel", URLDecoder.decode(seg[4], UTF_8), "message", m, "timetoken", tt));
        JsonArray a = new JsonArray();
        a.add(1);
        a.add("Sent");
        a.add(tt);
        return a;
    }

    // ---- helpers ----

    private static void read(HttpExchange ex, Map<String, String> m, List<Upload> parts) throws IOException {
        form(ex.getRequestURI().getRawQuery(), m);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, UTF_8), m);
        if (!type.startsWith("multipart/")) return;
        String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), name = attr(head, "name"), filename = attr(head, "filename");
            byte[] value = part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1);
            if (filename == null) m.put(name, new String(value, UTF_8));
            else parts.add(new Upload(name, filename, Optional.ofNullable(attr(head, "Content-Type")).orElse("application/octet-stream"), value));
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile(key.equals("Content-Type") ? "(?i)Content-Type:\\s*(\\S+)" : "\\b" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static void form(String s, Map<String, String> m) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            String[] p = kv.split("=", 2);
            m.put(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
        }
    }

    /** The driver whose token the Bearer header carries. */
    private JsonObject me() {
        for (JsonObject d : drivers.values())
            if (auth != null && auth.equals("Bearer " + d.get("token").getAsString())) return d;
        throw new Fail(401, "Unauthorized");
    }

    private JsonObject mine(JsonObject o) {
        if (o.get("driverId").getAsInt() != me().get("id").getAsInt()) throw new Fail(403, "This job belongs to another driver");
        return o;
    }

    private JsonObject find(Map<String, JsonObject> map, String key) {
        JsonObject o = map.get(s(key));
        if (o == null) throw new Fail(404, "Not found: " + key + " " + q.get(key));
        return o;
    }

    private static JsonObject done(JsonObject o, int status) {
        if (o.get(o.has("rideStatusId") ? "rideStatusId" : "orderStatusId").getAsInt() != status) throw new Fail(409, "Not completed yet");
        return o;
    }

    /** Moves o[key] to status `to` if the current status is at least `from` and below `to`, and lo <= to <= hi. */
    private static void step(JsonObject o, String key, int to, int from, int lo, int hi) {
        int cur = o.get(key).getAsInt();
        if (cur < from || to <= cur || to < lo || to > hi) throw new Fail(409, "Status cannot change from " + cur + " to " + to);
        o.addProperty(key, to);
    }

    private static JsonObject item(JsonArray list, int id, String what) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new Fail(400, "Unknown " + what + " " + id);
    }

    /** Keeps the uploaded part named field and returns its URL. */
    private String file(String field) {
        for (Upload u : files)
            if (u.field.equals(field)) {
                uploads.add(u);
                u.url = url + "uploads/" + uploads.size() + "/" + u.filename.replaceAll("[^\\w.-]", "_");
                return u.url;
            }
        throw new Fail(400, field + " is required");
    }

    private String s(String key) {
        String v = q.get(key);
        if (v == null || v.isEmpty()) throw new Fail(400, key + " is required");
        return v;
    }

    private int i(String key) { return Integer.parseInt(s(key)); }

    private JsonObject ok(String message) { return o("status", 200, "message", message); }

    private JsonObject otp(JsonObject d, String message) {
        return o("status", 200, "message", message, "userStatus", d.get("userStatus"), "driver", d);
    }

    /** Defaults overridden by `in`; passengerName/passengerMobile become a nested passenger. */
    private JsonObject fill(Map<String, String> in, int id, String... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.addProperty(kv[k], in.getOrDefault(kv[k], kv[k + 1]));
        String mobile = in.getOrDefault("passengerMobile", String.format("9665%08d", id));
        o.add("passenger", o("id", ++ids, "name", in.getOrDefault("passengerName", "Customer " + id), "mobile", mobile));
        return o;
    }

    private JsonObject o(Object... kv) { return add(new JsonObject(), kv); }

    private JsonObject add(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2)
            o.add((String) kv[k], kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : gson.toJsonTree(kv[k + 1]));
        return o;
    }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    /** Adds estimatedDistance (km), estimatedTime (minutes) and the fare (base + per km + per minute) under priceKey. */
    private JsonObject estimate(JsonObject o, String to, String priceKey) {
        JsonObject fare = data.getAsJsonObject("fare");
        double km = km(ll(o.get("pickupLatLong").getAsString()), ll(o.get(to).getAsString())), min = km * 1000 / speed() / 60;
        double price = fare.get("base").getAsDouble() + fare.get("perKm").getAsDouble() * km + fare.get("perMinute").getAsDouble() * min;
        return add(o, "estimatedDistance", String.format(Locale.US, "%.1f", km), "estimatedTime", String.valueOf(Math.round(min)),
                priceKey, String.format(Locale.US, "%.2f", price));
    }

    private double speed() { return data.getAsJsonObject("fare").get("kmPerHour").getAsDouble() / 3.6; }

    /** "a,b" as two numbers. */
    private static double[] ll(String s) {
        try {
            String[] p = s.split(",");
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            throw new Fail(400, "Invalid coordinates: " + s);
        }
    }

    /** Great-circle distance in km between two {lat, lng}. */
    private static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** Encoded polyline (Google algorithm) of {lat, lng} points at the given precision factor. */
    private static String polyline(double factor, double[]... pts) {
        StringBuilder sb = new StringBuilder();
        long lat = 0, lng = 0;
        for (double[] p : pts) {
            long a = Math.round(p[0] * factor), b = Math.round(p[1] * factor);
            for (long v : new long[]{a - lat, b - lng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                for (; v >= 0x20; v >>= 5) sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                sb.append((char) (v + 63));
            }
            lat = a;
            lng = b;
        }
        return sb.toString();
    }
}
