// Part of the stub backend stand-in (see StubBackend): the tower's messages and their files, the
// chats between a tower's users, and the tower's votes with their results.
package backend;

import static backend.LoginRoutes.answer;
import static backend.LoginRoutes.values;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(StubBackend backend) {
        backend.get("message_list_v4/{towerId}", MessageRoutes::messageList);
        backend.post("create_message", MessageRoutes::createMessage);
        backend.post("upload_message_file", MessageRoutes::uploadMessageFile);
        backend.get("get_user_chats/{mobile}/{Role}/{TowerID}", MessageRoutes::userChats);
        // A manager (role 3) sends an empty tower id, which leaves the path's last segment empty.
        backend.get("get_user_chats/{mobile}/{Role}", MessageRoutes::userChats);
        backend.post("chat_filter_account", MessageRoutes::chatAccounts);
        backend.post("get_chat_detail", MessageRoutes::chatDetail);
        backend.post("chat_send_message", MessageRoutes::sendChatMessage);
        backend.post("chat_detail_edit", MessageRoutes::editChatMessage);
        backend.post("chat_detail_destroy", MessageRoutes::destroyChatMessage);
        backend.get("pollingList/{towerID}/{SuiteID}/{Role}", MessageRoutes::polls);
        backend.post("submitPolling", MessageRoutes::submitPolling);
    }

    /** The user whose unexpired access token the request carries, or null. */
    static Map<String, Object> caller(StubBackend.Request request, Store store) {
        for (Map<String, Object> user : store.table("users")) {
            if (LoginRoutes.authorized(request, user)) return user;
        }
        return null;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The tower's messages, newest first. */
    private static Object messageList(StubBackend.Request request, Store store) {
        if (caller(request, store) == null) return answer(200, "توکن نامعتبر است");
        List<Map<String, Object>> data = store.select("messages", m -> request.get("towerId").equals(m.get("TowerID")));
        Collections.reverse(data);
        return answer(1, "", "data", data);
    }

    /** Stores a message of the manager of the tower, for the audience "role" (1 all, 2 owners, 3 residents). */
    private static Object createMessage(StubBackend.Request request, Store store) {
        Map<String, Object> user = caller(request, store);
        if (user == null) return answer(200, "توکن نامعتبر است");
        Map<String, Object> tower = store.find("towers", "TowerID", request.get("towerID"));
        if (tower == null || !user.get("id").equals(tower.get("AccountID"))) return answer(0, "ساختمان یافت نشد");
        String title = request.get("title");
        String text = request.get("message");
        if (title == null || title.isBlank() || text == null || text.isBlank()) return answer(0, "عنوان و متن پیام را وارد کنید");
        String file = request.get("file");
        Map<String, Object> message = store.insert("messages", values("TowerID", tower.get("TowerID"), "Title", title,
                "Message", text, "MessageBy", "1", "Type", "1", "Role", request.get("role"), "SendDate", now(),
                "isDeleted", "0", "Link", "", "file", "0".equals(file) ? "" : file));
        message.put("MessageID", Integer.parseInt((String) message.get("id")));
        return answer(1, "پیام ارسال شد");
    }

    /** Keeps an uploaded file; filePath is its name, which create_message then links. */
    private static Object uploadMessageFile(StubBackend.Request request, Store store) {
        if (caller(request, store) == null) return answer(200, "توکن نامعتبر است");
        byte[] bytes = request.files.get("file[]");
        if (bytes == null || bytes.length == 0) return answer(0, "فایلی ارسال نشد");
        Map<String, Object> file = store.insert("message_files", values("name", request.get("file[]"), "bytes", bytes));
        file.put("path", "message_files/" + file.get("id") + "/" + file.get("name"));
        return answer(1, "فایل بارگذاری شد", "ImgID", file.get("id"), "filePath", file.get("path"));
    }

    /** The users of a tower: its manager and the registered residents and owners of its suites. */
    private static Set<Map<String, Object>> people(Store store, Object towerId) {
        Set<Map<String, Object>> people = new LinkedHashSet<>();
        Map<String, Object> tower = store.find("towers", "TowerID", towerId);
        if (tower == null) return people;
        Map<String, Object> manager = store.find("users", "id", tower.get("AccountID"));
        if (manager != null) people.add(manager);
        for (Map<String, Object> suite : store.select("suites", s -> String.valueOf(towerId).equals(String.valueOf(s.get("TowerID"))))) {
            for (String column : new String[]{"SakenNumber", "MalekNumber"}) {
                Map<String, Object> user = store.find("users", "mobile", LoginRoutes.mobile(String.valueOf(suite.get(column))));
                if (user != null) people.add(user);
            }
        }
        return people;
    }

    /** The caller's chats (with the tower's id, those of that tower), newest first, seen from the caller. */
    private static Object userChats(StubBackend.Request request, Store store) {
        Map<String, Object> user = caller(request, store);
        if (user == null) return answer(200, "توکن نامعتبر است");
        String towerId = request.get("TowerID");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> chat : store.table("chats")) {
            boolean mine = user.get("id").equals(chat.get("SenderID"));
            if (!mine && !user.get("id").equals(chat.get("TargetID"))) continue;
            if (towerId != null && !towerId.isEmpty() && !towerId.equals(chat.get("TowerID"))) continue;
            List<Map<String, Object>> messages = store.select("chat_details",
                    d -> chat.get("id").equals(d.get("ChatID")) && !Integer.valueOf(1).equals(d.get("IsDeleted")));
            Map<String, Object> sender = store.find("users", "id", chat.get("SenderID"));
            Map<String, Object> target = store.find("users", "id", chat.get("TargetID"));
            data.add(0, values("ChatID", chat.get("id"), "SenderID", chat.get("SenderID"), "TargetID", chat.get("TargetID"),
                    "SenderName", sender.get("name"), "SentFirstName", target.get("name"), "SenderProfileImage", "",
                    "SentProfileImage", "", "CreatedByMe", mine ? "1" : "0", "CreateDate", chat.get("CreateDate"),
                    "LastChat", messages.isEmpty() ? "" : messages.get(messages.size() - 1).get("Message"),
                    "NotSeenChat", messages.stream().filter(d -> !user.get("id").equals(d.get("SenderID")) && d.get("IsSeen").equals(0)).count()));
        }
        return answer(1, "", "data", data);
    }

    /** The people of the tower the caller may start a chat with. */
    private static Object chatAccounts(StubBackend.Request request, Store store) {
        Map<String, Object> user = caller(request, store);
        if (user == null) return answer(200, "توکن نامعتبر است");
        Set<Map<String, Object>> people = people(store, request.get("TowerID"));
        if (!people.remove(user)) return answer(0, "ساختمان یافت نشد");
        List<Map<String, Object>> accounts = new ArrayList<>();
        for (Map<String, Object> person : people) {
            accounts.add(values("ID", person.get("id"), "Name", person.get("name"), "Avatar", ""));
        }
        return answer(1, "", "accounts", accounts);
    }

    /** A chat the caller takes part in, or null. */
    private static Map<String, Object> chat(Store store, Map<String, Object> user, Object chatId) {
        Map<String, Object> chat = store.find("chats", "id", chatId);
        if (chat == null || !user.get("id").equals(chat.get("SenderID")) && !user.get("id").equals(chat.get("TargetID"))) return null;
        return chat;
    }

    /** The chat's messages, oldest first; "center" marks the caller's own. The other's become seen. */
    private static Object chatDetail(StubBackend.Request request, Store store) {
        Map<String, Object> user = caller(request, store);
        if (user == null) return answer(200, "توکن نامعتبر است");
        Map<String, Object> chat = chat(store, user, request.get("chat_id"));
        List<Map<String, Object>> data = new ArrayList<>();
        if (chat != null) {
            for (Map<String, Object> detail : store.select("chat_details", d -> chat.get("id").equals(d.get("ChatID")) && d.get("IsDeleted").equals(0))) {
                boolean own = user.get("id").equals(detail.get("SenderID"));
                if (!own) detail.put("IsSeen", 1);
                Map<String, Object> row = values("ChatID", Integer.parseInt((String) chat.get("id")), "BelongsTo", own ? "center" : "target");
                detail.forEach(row::putIfAbsent);
                row.remove("id");
                data.add(row);
            }
        }
        return answer(1, "", "chatData", data);
    }

    /**
     * Adds the caller's message, with its file, to the chat. Chat id 0 starts a chat with the one
     * person of the caller's tower named in "who" (isNew, chat_id).
     */
    private static Object sendChatMessage(StubBackend.Request request, Store store) {
        Map<String, Object> user = caller(request, store);
        if (user == null) return answer(200, "توکن نامعتبر است");
        String text = request.get("message") == null ? "" : request.get("message").trim();
        byte[] file = request.files.get("file[]");
        if (text.isEmpty() && (file == null || file.length == 0)) return answer(0, "متن پیام را وارد کنید");
        Map<String, Object> chat;
        boolean isNew = "0".equals(request.get("chat_id"));
        if (isNew) {
            String targetId = JsonParser.parseString(request.get("who")).getAsJsonArray().get(0).getAsString();
            Map<String, Object> target = store.find("users", "id", targetId);
            Object towerId = null;
            for (Map<String, Object> tower : store.table("towers")) {
                Set<Map<String, Object>> people = people(store, tower.get("TowerID"));
                if (target != null && target != user && people.contains(user) && people.contains(target)) towerId = tower.get("TowerID");
            }
            if (towerId == null) return answer(0, "کاربر یافت نشد");
            chat = store.insert("chats", values("SenderID", user.get("id"), "TargetID", target.get("id"), "TowerID", towerId, "CreateDate", now()));
        } else {
            chat = chat(store, user, request.get("chat_id"));
            if (chat == null) return answer(0, "گفتگو یافت نشد");
        }
        String attach = "";
        if (file != null && file.length > 0) {
            Map<String, Object> stored = store.insert("chat_files", values("name", request.get("file[]"), "bytes", file));
            attach = "chat_files/" + stored.get("id") + "/" + stored.get("name");
        }
        Map<String, Object> detail = store.insert("chat_details", values("ChatID", chat.get("id"), "SenderID", user.get("id"),
                "Message", text, "AttachFile", attach, "CreateDate", now(), "IsSeen", 0, "Who", request.get("who"), "IsDeleted", 0));
        detail.put("ChatDetailID", Integer.parseInt((String) detail.get("id")));
        return answer(1, "پیام ارسال شد", "isNew", isNew, "chat_id", Integer.parseInt((String) chat.get("id")));
    }

    /** The caller's own message of a chat, or null. */
    private static Map<String, Object> ownMessage(Store store, Map<String, Object> user, String id) {
        Map<String, Object> detail = store.find("chat_details", "ChatDetailID", id);
        return detail == null || !user.get("id").equals(detail.get("SenderID")) ? null : detail;
    }

    private static Object editChatMessage(StubBackend.Request request, Store store) {
        Map<String, Object> user = caller(request, store);
        if (user == null) return answer(200, "توکن نامعتبر است");
        Map<String, Object> detail = ownMessage(store, user, request.get("chat_detail_id"));
        if (detail == null) return answer(0, "پیام یافت نشد");
        if (request.get("message") == null || request.get("message").isBlank()) return answer(0, "متن پیام را وارد کنید");
        detail.put("Message", request.get("message").trim());
        return answer(1, "پیام ویرایش شد");
    }

    private static Object destroyChatMessage(StubBackend.Request request, Store store) {
        Map<String, Object> user = caller(request, store);
        if (user == null) return answer(200, "توکن نامعتبر است");
        Map<String, Object> detail = ownMessage(store, user, request.get("id"));
        if (detail == null) return answer(0, "پیام یافت نشد");
        detail.put("IsDeleted", 1);
        return answer(1, "پیام حذف شد");
    }

    /**
     * The tower's polls ("polls": PollingID, TowerID, Question, PollingType 1 one answer / 2 several,
     * IsComment, CanChangeVote, showDate, DeadTime yyyy-MM-dd; "poll_options": PollingID,
     * OptionNumber, Option) with the votes counted from "poll_votes" and the suite's own choices.
     * A poll past its DeadTime is ended (Status 2).
     */
    private static Object polls(StubBackend.Request request, Store store) {
        if (caller(request, store) == null) return answer(200, "توکن نامعتبر است");
        String today = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> poll : store.select("polls", p -> request.get("towerID").equals(String.valueOf(p.get("TowerID"))))) {
            List<Map<String, Object>> votes = store.select("poll_votes", v -> poll.get("id").equals(v.get("PollingID")));
            List<Map<String, Object>> options = new ArrayList<>();
            for (Map<String, Object> option : store.select("poll_options", o -> poll.get("id").equals(o.get("PollingID")))) {
                List<Map<String, Object>> mine = new ArrayList<>();
                long count = 0;
                for (Map<String, Object> vote : votes) {
                    if (!option.get("id").equals(vote.get("PollingOptionID"))) continue;
                    count++;
                    if (request.get("SuiteID").equals(vote.get("SuiteID"))) mine.add(values("VoteComment", vote.get("comment")));
                }
                options.add(values("PollingOptionID", option.get("id"), "OptionNumber", option.get("OptionNumber"),
                        "Option", option.get("Option"), "VoteCount", String.valueOf(count), "isSelect", !mine.isEmpty(), "VoteDetail", mine));
            }
            boolean ended = String.valueOf(poll.get("DeadTime")).compareTo(today) < 0;
            data.add(values("PollingID", poll.get("id"), "Question", poll.get("Question"), "PollingType", poll.get("PollingType"),
                    "IsComment", poll.get("IsComment"), "CanChangeVote", poll.get("CanChangeVote"), "showDate", poll.get("showDate"),
                    "DeadTime", poll.get("DeadTime"), "options", options, "Status", ended ? "2" : "1",
                    "Status_text", ended ? "پایان یافته" : "در حال اجرا",
                    "CountVote", String.valueOf(votes.stream().map(v -> v.get("SuiteID")).distinct().count())));
        }
        return answer(1, "", "data", data);
    }

    /**
     * The suite's vote: Polling is [{"plling_id", "votes": [{"selected_polling_option_id", "comment"}]}].
     * Only a resident or owner of the suite votes, once per poll unless it allows a change, with
     * one option unless it takes several, before its DeadTime.
     */
    private static Object submitPolling(StubBackend.Request request, Store store) {
        Map<String, Object> user = caller(request, store);
        if (user == null) return answer(200, "توکن نامعتبر است");
        Map<String, Object> suite = store.find("suites", "SuiteID", request.get("SuiteID"));
        if (suite == null || !String.valueOf(suite.get("TowerID")).equals(request.get("TowerID"))
                || !user.get("mobile").equals(LoginRoutes.mobile(String.valueOf(suite.get("SakenNumber"))))
                && !user.get("mobile").equals(LoginRoutes.mobile(String.valueOf(suite.get("MalekNumber"))))) {
            return answer(0, "واحد یافت نشد");
        }
        String today = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        for (JsonElement element : JsonParser.parseString(request.get("Polling")).getAsJsonArray()) {
            JsonObject body = element.getAsJsonObject();
            Map<String, Object> poll = store.find("polls", "id", body.get("plling_id").getAsString());
            if (poll == null || !request.get("TowerID").equals(String.valueOf(poll.get("TowerID")))) return answer(0, "نظرسنجی یافت نشد");
            if (String.valueOf(poll.get("DeadTime")).compareTo(today) < 0) return answer(0, "مهلت نظرسنجی تمام شده است");
            JsonArray votes = body.getAsJsonArray("votes");
            if (votes.size() == 0) return answer(0, "گزینه ای انتخاب نشده است");
            if (votes.size() > 1 && !"2".equals(String.valueOf(poll.get("PollingType")))) return answer(0, "تنها یک گزینه را انتخاب کنید");
            boolean voted = store.find("poll_votes", "key", poll.get("id") + "/" + suite.get("SuiteID")) != null;
            if (voted && !"1".equals(String.valueOf(poll.get("CanChangeVote")))) return answer(0, "شما قبلا در نظرسنجی شرکت کرده اید.");
            for (JsonElement vote : votes) {
                String optionId = vote.getAsJsonObject().get("selected_polling_option_id").getAsString();
                Map<String, Object> option = store.find("poll_options", "id", optionId);
                if (option == null || !poll.get("id").equals(option.get("PollingID"))) return answer(0, "گزینه یافت نشد");
            }
            store.delete("poll_votes", v -> (poll.get("id") + "/" + suite.get("SuiteID")).equals(v.get("key")));
            for (JsonElement vote : votes) {
                JsonObject choice = vote.getAsJsonObject();
                store.insert("poll_votes", values("key", poll.get("id") + "/" + suite.get("SuiteID"), "PollingID", poll.get("id"),
                        "SuiteID", suite.get("SuiteID"), "Mobile", user.get("mobile"), "Role", request.get("Role"),
                        "PollingOptionID", choice.get("selected_polling_option_id").getAsString(),
                        "comment", choice.has("comment") ? choice.get("comment").getAsString() : ""));
            }
        }
        return answer(1, "نظر شما ثبت شد");
    }
}
