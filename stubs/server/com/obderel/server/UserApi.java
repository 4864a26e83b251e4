/*
 * Part of the stand-in backend (see StubServer): users, verification codes, login, profile,
 * daily sign-in and points, pictures, and the app version the server holds.
 */
package com.obderel.server;

import com.obderel.server.Store.User;

import java.time.LocalDate;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

final class UserApi {

    private UserApi() {
    }

    static void register(StubServer server) {
        String n = StubServer.NEW;
        server.route(n, "api/v1/user/sendVerCode", r -> {
            String phone = r.param("phone");
            if (r.store.userByPhone(phone) != null) {
                return Reply.fail("4003", "该手机号已注册");
            }
            return sendCode(r, phone);
        });
        server.route(n, "api/v1/user/sendVerCodes", r -> {
            String phone = r.param("phone");
            if (r.store.userByPhone(phone) == null) {
                return Reply.fail("4004", "该手机号未注册");
            }
            return sendCode(r, phone);
        });
        server.route(n, "api/v1/user/register", r -> {
            String phone = r.param("user_name");
            if (r.store.userByPhone(phone) != null) {
                return Reply.fail("4003", "该手机号已注册");
            }
            if (!codeMatches(r, phone, r.param("code"))) {
                return Reply.fail("4009", "验证码错误");
            }
            r.store.addUser(phone, r.param("user_pwd"));
            return Reply.ok();
        });
        server.route(n, "api/v1/user/forgetPassword", r -> {
            String phone = r.param("mobile_phone");
            User user = r.store.userByPhone(phone);
            if (user == null || !codeMatches(r, phone, r.param("code"))) {
                return Reply.fail("4002", "验证码错误");
            }
            user.password = r.param("password");
            return Reply.ok();
        });
        server.route(n, "api/v1/user/login", r -> {
            User user = r.store.userByPhone(r.param("user_name"));
            if (user == null) {
                return Reply.fail("4001", "用户未注册");
            }
            if (!user.password.equals(r.param("user_pwd"))) {
                return Reply.fail("4002", "密码错误");
            }
            r.startSession(user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("uid", String.valueOf(user.uid));
            data.put("ticket", user.ticket);
            data.put("breed", user.breedPaid ? "1" : "0");
            data.put("due_time", "");
            return Reply.ok(data);
        });
        server.route(n, "api/v1/user/uid", r -> {
            User user = r.user();
            return user == null ? Reply.fail("4005", "请先登录") : Reply.ok(user.uid);
        });
        server.route(n, "api/v1/User/getUserInfo", r -> {
            User user = r.user();
            if (user == null) {
                return Reply.fail("4005", "请先登录");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("mobile", user.phone);
            data.put("mobiles", user.phone);
            data.put("cover", user.cover.isEmpty() ? "" : r.baseUrl() + user.cover);
            data.put("nickname", user.nickname);
            data.put("real_name", user.realName);
            data.put("account", user.account);
            data.put("area", user.area);
            data.put("sale_phone", user.salePhone);
            return Reply.ok(data);
        });
        server.route(n, "api/v1/User/setUserInfo_new", r -> {
            User user = r.user();
            if (user == null) {
                return Reply.fail("4005", "请先登录");
            }
            user.realName = r.param("real_name");
            user.area = r.param("area");
            user.account = r.param("account");
            user.salePhone = r.param("sale_phone");
            user.nickname = r.param("nick_name");
            return Reply.ok();
        });
        server.route(n, "api/v1/User/setUserImages", r -> {
            User user = r.user();
            byte[] png = decodePicture(r.param("base64_string"));
            if (user == null || png == null) {
                return Reply.fail("4006", "头像设置失败");
            }
            user.cover = r.store.keepImage(png);
            return Reply.ok();
        });
        server.route(n, "api/v1/Icon/get_img", r -> {
            byte[] png = decodePicture(r.param("base_64"));
            if (r.user() == null || png == null) {
                return Reply.fail("4006", "图片上传失败");
            }
            return Reply.ok(r.baseUrl() + r.store.keepImage(png));
        });
        server.route(n, "img/*", r -> r.store.image(r.path));
        server.route(n, "api/v1/Score/sign", r -> {
            User user = r.user();
            if (user == null) {
                return Reply.fail("4005", "请先登录");
            }
            String today = LocalDate.now().toString();
            if (today.equals(user.lastSignDate)) {
                return Reply.fail("4001", "今日已签到");
            }
            user.lastSignDate = today;
            user.score += r.store.data.get("sign_points").getAsInt();
            return Reply.ok();
        });
        server.route(n, "api/v1/Score/sign_pd", r -> {
            User user = r.user();
            return user != null && LocalDate.now().toString().equals(user.lastSignDate)
                    ? Reply.ok() : Reply.fail("4001", "今日未签到");
        });
        server.route(n, "api/v1/Score/getScores", r -> {
            User user = r.user();
            if (user == null) {
                return Reply.fail("4005", "请先登录");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("score", String.valueOf(user.score));
            return Reply.ok(data);
        });
        server.route(n, "api/v3/version/force_update", r -> Reply.ok(r.store.data.get("version")));
    }

    private static Object sendCode(Request r, String phone) {
        if (System.currentTimeMillis() - r.store.smsSentAt(phone) < 60_000) {
            return Reply.fail("4001", "请60秒后重新发送");
        }
        r.store.sendSmsCode(phone);
        return Reply.ok();
    }

    private static boolean codeMatches(Request r, String phone, String code) {
        return !code.isEmpty() && code.equals(r.store.smsCode(phone));
    }

    /** A Base64 picture as the app sends it (with line breaks), or null when it is not one. */
    private static byte[] decodePicture(String base64) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(base64);
            return bytes.length > 0 ? bytes : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
