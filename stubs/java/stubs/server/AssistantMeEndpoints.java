// Stand-in: the assistant (help topics and their answers, to-dos by kind) and me (password change,
// avatar, invitations and their approvals, real-name check, account cancelling, file upload)
// endpoints of the allocation backend. Users are StartEndpoints' (by the request's access token);
// to-dos are HomeEndpoints' per token; the rest is kept here in memory, and every answer is computed
// from it.
package stubs.server;

import static stubs.server.HomeEndpoints.body;
import static stubs.server.HomeEndpoints.str;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.ocr.Tesseract;

public final class AssistantMeEndpoints {
    private static final String API = "/api/";
    /** Help topics: name, then question / answer pairs. */
    static final String[][] TOPICS = {
            {"外出补贴", "外出补贴怎么申请？", "在首页外出补贴频道点击申请，填写事由、城市和时间后提交审批。",
                    "补贴多久到账？", "审批通过后次月随工资发放。"},
            {"分类额度", "额度怎么使用？", "先记一笔订单并关联发票，再在额度使用中选择订单提交审批。"},
            {"更多问题", "如何联系客服？", "工作日 9:00-18:00 拨打企业服务热线。"}};
    /** Invitations to join a company, newest first. */
    static final List<Map<String, Object>> APPLIES = new ArrayList<>();
    /** Users who administer their current company. */
    static final Set<String> ADMINS = new HashSet<>();
    /** Companies that have switched inviting off. */
    static final Set<String> INVITE_CLOSED = new HashSet<>();
    /** Uploaded files by path. */
    static final Map<String, byte[]> FILES = new LinkedHashMap<>();
    /** Avatars by userCode. */
    static final Map<String, String> LOGOS = new LinkedHashMap<>();

    private AssistantMeEndpoints() {
    }

    public static synchronized void reset() {
        APPLIES.clear();
        ADMINS.clear();
        INVITE_CLOSED.clear();
        FILES.clear();
        LOGOS.clear();
    }

    /** A to-do of a kind ("goout" or "quota") for the user of a token, as an approval flow leaves it. */
    public static synchronized void addTodo(String accessToken, String kind, String applyPeople, String item) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("title", item);
        t.put("type", kind);
        t.put("applyPeople", applyPeople);
        t.put("auditItemName", item);
        t.put("applyUserDept", "市场部");
        t.put("applyUserJob", "专员");
        t.put("startTime", HomeEndpoints.today(0));
        HomeEndpoints.TODOS.computeIfAbsent(accessToken, k -> new ArrayList<>()).add(t);
    }

    /** Someone asks to join the company by its invitation. */
    public static synchronized void addApply(String companyCode, String name, String mobile, String idCardNo) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("applyCode", "AP" + (APPLIES.size() + 1));
        a.put("applyName", name);
        a.put("mobileNumber", mobile);
        a.put("idCardNo", idCardNo);
        a.put("companyCode", companyCode);
        a.put("applyStatus", 0);
        a.put("applyDate", System.currentTimeMillis());
        APPLIES.add(0, a);
    }

    /** A user who has not passed the real-name check yet. */
    public static void unverified(String mobile) {
        synchronized (StartEndpoints.class) {
            StartEndpoints.users.get(mobile).identityStatus = "0";
        }
    }

    public static synchronized void makeAdmin(String userCode) {
        ADMINS.add(userCode);
    }

    static String company(StartEndpoints.User u) {
        return u.currentCompany == null ? "" : u.currentCompany;
    }

    static Map<String, Object> todos(StubServer.Request r, String kind) {
        JsonObject b = body(r);
        List<Map<String, Object>> all = new ArrayList<>();
        synchronized (HomeEndpoints.class) {
            for (Map<String, Object> t : HomeEndpoints.TODOS.getOrDefault(r.headers.getOrDefault("access_token", ""), List.of())) {
                if (kind.equals(t.get("type"))) all.add(t);
            }
        }
        return HomeEndpoints.page(all, b.has("page") ? b.get("page").getAsInt() : 1, b.has("size") ? b.get("size").getAsInt() : 10);
    }

    static void register(StubServer s) {
        s.on(API + "allocation-elaboration/issueType/v1/queryIssueTypeFaqList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < TOPICS.length; i++) {
                List<Map<String, Object>> faqs = new ArrayList<>();
                for (int j = 1; j + 1 < TOPICS[i].length; j += 2) {
                    faqs.add(Map.of("id", i * 100 + j, "faqTitle", TOPICS[i][j], "faqContent", TOPICS[i][j + 1], "issueCode", "I" + i));
                }
                out.add(Map.of("id", i, "issueCode", "I" + i, "issueName", TOPICS[i][0], "faqList", faqs));
            }
            return out;
        });
        s.on(API + "allocation-service/assistant/app/v1/getOutsideAplPendingList", r -> todos(r, "goout"));
        s.on(API + "allocation-service/assistant/app/v1/getQuotaAplPendingList", r -> todos(r, "quota"));

        s.on(API + "allocation-iam/iamSupport/passwordChange", r -> {
            JsonObject b = body(r);
            StartEndpoints.User u = StartEndpoints.user(r);
            synchronized (StartEndpoints.class) {
                if (u.pwdHash == null || !u.pwdHash.equalsIgnoreCase(StartEndpoints.decrypt(str(b, "originalPassword")))) {
                    throw new StubServer.Fail(400, "原密码错误");
                }
                u.pwdHash = StartEndpoints.decrypt(str(b, "newPassword"));
            }
            return true;
        });
        s.on(API + "allocation-support/user/v1/updateUserLogoUrl", r -> {
            synchronized (AssistantMeEndpoints.class) {
                LOGOS.put(StartEndpoints.user(r).userCode, str(body(r), "userLogoUrl"));
            }
            return true;
        });
        s.on(API + "allocation-support/user/v1/cancelUserAccount", r -> {
            StartEndpoints.User u = StartEndpoints.user(r);
            u.status = "deactive";
            return Map.of("cancelSuccess", true, "message", "账号已注销");
        });
        s.on(API + "allocation-support/userApplyInfo/v1/getInviteCode", r ->
                StubServer.GSON.toJson(Integer.toHexString(company(StartEndpoints.user(r)).hashCode())));
        s.on(API + "allocation-support/comCompany/v1/getInviteWords", r -> {
            String[] c = StartEndpoints.companies.get(company(StartEndpoints.user(r)));
            return StubServer.GSON.toJson((c == null ? "" : c[0]) + "邀请您加入，点击链接申请");
        });
        s.on(API + "allocation-support/userApplyInfo/v1/checkInvite", r -> !INVITE_CLOSED.contains(company(StartEndpoints.user(r))));
        s.on(API + "allocation-support/comCompany/v1/checkComEmployeeAdmin", r -> ADMINS.contains(StartEndpoints.user(r).userCode));
        s.on(API + "allocation-support/userApplyInfo/v1/needApprovalNumber", r -> {
            String company = company(StartEndpoints.user(r));
            synchronized (AssistantMeEndpoints.class) {
                return APPLIES.stream().filter(a -> company.equals(a.get("companyCode")) && (Integer) a.get("applyStatus") == 0).count();
            }
        });
        s.on(API + "allocation-support/userApplyInfo/v1/pageUserApplyInfo", r -> {
            String company = company(StartEndpoints.user(r));
            JsonObject c = body(r).has("condition") ? body(r).getAsJsonObject("condition") : new JsonObject();
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (AssistantMeEndpoints.class) {
                for (Map<String, Object> a : APPLIES) {
                    if (company.equals(a.get("companyCode"))
                            && (!c.has("applyStatus") || c.get("applyStatus").getAsInt() == (Integer) a.get("applyStatus"))
                            && String.valueOf(a.get("applyName")).contains(str(c, "applyName"))
                            && String.valueOf(a.get("mobileNumber")).contains(str(c, "mobileNumber"))) {
                        out.add(a);
                    }
                }
            }
            return HomeEndpoints.page(out, 1, 1000);
        });
        s.on(API + "allocation-support/userApplyInfo/v1/applyApprove", r -> {
            JsonObject b = body(r);
            synchronized (AssistantMeEndpoints.class) {
                for (Map<String, Object> a : APPLIES) {
                    if (str(b, "applyCode").equals(a.get("applyCode")) && (Integer) a.get("applyStatus") == 0) {
                        a.put("applyStatus", b.get("applyStatus").getAsInt());
                        return true;
                    }
                }
            }
            return false;
        });

        s.on(API + "allocation-service/external/pc/v2/binFileUpload", r -> {
            String path = "files/" + System.nanoTime() + ".jpg";
            synchronized (AssistantMeEndpoints.class) {
                FILES.put(path, r.body == null ? new byte[0] : r.body.getBytes(StandardCharsets.ISO_8859_1));
            }
            return Map.of("data", Map.of("filePath", StubServer.BASE_URL + path));
        });
        s.on(API + "allocation-support/ocr/ocrIdCard", r -> {
            String text = Tesseract.read(Base64.getDecoder().decode(str(body(r), "base64Image").replaceAll("\\s", "")));
            Map<String, Object> card = new LinkedHashMap<>();
            if ("front".equals(str(body(r), "idCardSide"))) {
                String name = Tesseract.find(text, "姓名(\\S{2,4}?)性别");
                String no = Tesseract.idNumber(text);
                if (name == null || no == null) throw new StubServer.Fail(400, "未识别到身份证信息，请重新拍摄");
                card.put("userName", name);
                card.put("userNo", no);
            } else {
                String valid = Tesseract.find(text, "有效期限(\\S+)");
                if (valid == null) throw new StubServer.Fail(400, "未识别到身份证信息，请重新拍摄");
                card.put("validDate", valid);
            }
            return Map.of("supOcrIdCardResp", card);
        });
        s.on(API + "allocation-support/userVerify/v1/addUserVerify", r -> {
            JsonObject b = body(r);
            if (str(b, "name").isEmpty() || str(b, "idCardNo").isEmpty()) throw new StubServer.Fail(400, "姓名和证件号码不能为空");
            StartEndpoints.User u = StartEndpoints.user(r);
            u.name = str(b, "name");
            u.identityStatus = "1";
            return true;
        });
    }
}
