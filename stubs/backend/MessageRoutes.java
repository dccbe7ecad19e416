// Part of the stub backend stand-in (see StubBackend): the tower's messages and their files, the
// chats between a tower's users, and the tower's votes with their results.
package backend;

import static backend.LoginRoutes.answer;
import static backend.LoginRoutes.values;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(StubBackend backend) {
        backend.get("message_list_v4/{towerId}", MessageRoutes::messageList);
        backend.post("create_message", MessageRoutes::createMessage);
        backend.post("upload_message_file", MessageRoutes::uploadMessageFile);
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
        java.util.List<Map<String, Object>> data = store.select("messages", m -> request.get("towerId").equals(m.get("TowerID")));
        java.util.Collections.reverse(data);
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
}
