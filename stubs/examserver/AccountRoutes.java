/*
 * Part of ExamServer, the stand-in for the app's REST server: accounts (register with an SMS code,
 * log in, anonymous user, password reset and change, nickname, avatar), app start data, exam type
 * and region, profile, growth, daily tasks, share data and feedback.
 */
package examserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static examserver.ExamServer.m;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(final ExamServer s) {
        final ExamData d = s.data;

        // ------------------------------------------------------------ register, log in, tokens
        s.on("User/RegStep1MobileCheck", c -> {
            String phone = phone(c);
            if (d.byPhone.containsKey(phone)) {
                throw new ExamServer.Reject(-1, "该手机号码已注册");
            }
            return null;
        });
        s.on("User/RegStep2", c -> {
            String phone = phone(c);
            if (d.byPhone.containsKey(phone)) {
                throw new ExamServer.Reject(-1, "该手机号码已注册");
            }
            d.newSmsCode(phone);
            return null;
        });
        s.on("User/RegStep2VCResend", c -> {
            String phone = phone(c);
            boolean reset = "2".equals(c.str("vc_useFor"));
            if (reset != d.byPhone.containsKey(phone)) {
                throw new ExamServer.Reject(0, reset ? "该手机号码未注册" : "该手机号码已注册");
            }
            d.newSmsCode(phone);
            return null;
        });
        s.on("User/RegStep3", c -> {
            String phone = phone(c);
            if (d.byPhone.containsKey(phone)) {
                throw new ExamServer.Reject(-1, "该手机号码已注册");
            }
            checkCode(d, phone, c.str("verificationCode"));
            if (c.str("loginPsd").isEmpty()) {
                throw new ExamServer.Reject(0, "请设置密码");
            }
            ExamData.User u = d.newUser(false);
            u.phone = phone;
            u.psd = c.str("loginPsd");
            u.petName = "考生" + phone.substring(Math.max(0, phone.length() - 4));
            u.uuid = c.header("UUID");
            d.byPhone.put(phone, u);
            d.visit(u);
            return loginResp(u);
        });
        s.on("User/Login", c -> {
            ExamData.User u = d.byPhone.get(phone(c));
            if (u == null) {
                throw new ExamServer.Reject(-5, "该手机号码未注册");
            }
            if (!u.psd.equals(c.str("loginPsd"))) {
                throw new ExamServer.Reject(-3, "密码错误");
            }
            d.issueToken(u);
            u.uuid = c.header("UUID");
            d.visit(u);
            return loginResp(u);
        });
        s.on("User/GetBackPsdStep1", c -> {
            String phone = phone(c);
            if (!d.byPhone.containsKey(phone)) {
                throw new ExamServer.Reject(-5, "该手机号码未注册");
            }
            d.newSmsCode(phone);
            return null;
        });
        s.on("User/GetBackPsdStep2", c -> {
            String phone = phone(c);
            ExamData.User u = d.byPhone.get(phone);
            if (u == null) {
                throw new ExamServer.Reject(-5, "该手机号码未注册");
            }
            checkCode(d, phone, c.str("verificationCode"));
            if (c.str("loginPsd").isEmpty()) {
                throw new ExamServer.Reject(0, "请设置密码");
            }
            u.psd = c.str("loginPsd");
            d.issueToken(u);
            return loginResp(u);
        });
        s.on("User/AnonymousUserGet", c -> {
            ExamData.User u = d.newUser(true);
            u.uuid = c.header("UUID").isEmpty() ? c.str("UUID") : c.header("UUID");
            return m("Token", u.token, "UserLoginState", 10, "IMLogAccount", "guest" + u.id, "IMLogPsd", imPsd(u));
        });
        s.on("User/OldUserLoginStateUpdate", c -> {
            ExamData.User u = c.viewer();
            if (u == null) {
                throw new ExamServer.Reject(-1, "登录已失效，请重新登录");
            }
            return m("Token", u.token, "UserLoginState", u.anonymous ? 10 : 100,
                    "IMLogAccount", (u.anonymous ? "guest" : "kl") + u.id, "IMLogPsd", imPsd(u));
        });
        s.on("User/IMLogInfoGet", c -> {
            ExamData.User u = c.user();
            return m("IMLogAccount", "kl" + u.id, "IMLogPsd", imPsd(u));
        });
        s.on("User/PushTokenCollect", c -> {
            ExamData.User u = c.viewer();
            if (u != null) {
                u.pushToken = c.str("PushToken");
            }
            return null;
        });
        s.on("User/UserActionCollection", c -> {
            c.viewer();
            return null;
        });

        // ------------------------------------------------------------ password, nickname, avatar
        s.on("Mine/CurrectPsdCheck", c -> {
            ExamData.User u = c.user();
            if (!u.psd.equals(c.str("CurrectPsd"))) {
                throw new ExamServer.Reject(0, "原密码不正确");
            }
            return null;
        });
        s.on("Mine/PsdModify", c -> {
            ExamData.User u = c.user();
            if (!u.psd.equals(c.str("CurrectPsd"))) {
                throw new ExamServer.Reject(0, "原密码不正确");
            }
            if (c.str("NewPsd").isEmpty()) {
                throw new ExamServer.Reject(0, "请输入新密码");
            }
            u.psd = c.str("NewPsd");
            return null;
        });
        s.on("User/Mine_PetNameUpdate", c -> {
            ExamData.User u = c.user();
            if (u.level() < ExamData.PET_NAME_LEVEL) {
                throw new ExamServer.Reject(0, petNameRefusal());
            }
            String name = c.str("PetName");
            if (name.isEmpty() || name.length() > 16) {
                throw new ExamServer.Reject(0, "昵称长度为1到16个字");
            }
            u.petName = name;
            return null;
        });
        s.on("User/Mine_HeadPortraitUpload", c -> {
            ExamData.User u = c.user();
            if (u.level() < ExamData.HEAD_PORTRAIT_LEVEL) {
                throw new ExamServer.Reject(0, headRefusal());
            }
            if (c.files.isEmpty() || c.files.get(0).bytes.length == 0) {
                throw new ExamServer.Reject(0, "请选择头像图片");
            }
            String name = "head-" + u.id + "-" + (++d.nextId) + ".jpg";
            d.files.put(name, c.files.get(0).bytes);
            u.headPortrait = c.url("files/" + name);
            return m("HeadPortraitURL", u.headPortrait);
        });

        // ------------------------------------------------------------ app start, exam type, region
        Route core = c -> {
            ExamData.User u = c.viewer();
            int unseenWrong = u == null ? 0 : StudyRoutes.wrongIds(u, 0).size();
            return m("UnseenWrongQSNumber", unseenWrong, "MiniCourseLearnedPerson", 1200 + d.byPhone.size(),
                    "VIPReportIsEnable", 1, "NewsURL", c.url("files/news.html"),
                    "ExamTypeList", examTypes(u), "MockExamInfo", StudyRoutes.mockExamInfo(u),
                    "RemindLittleRedDot", m("RemindExercise", 0, "RemindTest", 0, "RemindCourse", 0, "RemindNews", 0,
                            "RemindMine", unseenWrong > 0 ? 1 : 0),
                    "StudentRemindInfo", m("WrongQSRemContent", "你有{0}道错题待复习",
                            "WrongQSRemNumber", unseenWrong, "LearningLogRemContent", "今天已练习{0}道题",
                            "LearningLogRemNumber", u == null ? 0 : ExamData.answeredToday(u)));
        };
        s.on("App/AppCoreData20190410", core::handle);
        s.on("App/AppCoreData2018", core::handle);
        s.on("AppVersion/Android", c -> m("VersonUpdateStatus", s.release == null ? 0 : 1,
                "LatestVersionInfo", latestVersion(s, c), "UpdatePrizeList", new ArrayList<Object>()));
        s.on("App/AboutUs", c -> m("AppVersionModel", latestVersion(s, c), "WeChatNo", "kaolakaoshi"));
        s.on("User/RegGiftGetNotice", c -> {
            c.viewer();
            return m("DonateClass", 0, "GiftTitles", new ArrayList<Object>());
        });
        s.on("User/RegGiftList", c -> {
            c.viewer();
            return new ArrayList<Object>();
        });
        s.on("Mine/ExamChooseResult", c -> {
            ExamData.User u = c.viewer();
            List<Object> zones = new ArrayList<>();
            // The current one: the chosen district, else the located zone (sent here or by Mine/AdminZoneUpdate).
            String located = !c.str("AdministrativeZoneName").isEmpty() ? c.str("AdministrativeZoneName")
                    : u == null ? "" : u.adminZone;
            int current = u == null ? 0 : u.districtId;
            for (ExamData.Region r : ExamData.REGIONS) {
                if (current == 0 && !located.isEmpty() && located.startsWith(r.name)) {
                    current = r.id;
                }
            }
            for (ExamData.Region r : ExamData.REGIONS) {
                zones.add(m("AdminZoneId", r.id, "AdminName", r.name, "IsCurrentLocation", r.id == current ? 1 : 0));
            }
            return m("MockExamStatus", StudyRoutes.mockExamInfo(u).get("MockExamStatus"), "ExamId", ExamData.MOCK_EXAM.id,
                    "ExamTypeList", examTypes(u), "ActivateExamQesZoneList", zones);
        });
        s.on("Mine/ExamChoose20180903", c -> {
            ExamData.User u = c.viewer();
            int district = c.num("DistrictId", 0), type = c.num("ExamTypeID", 0);
            if (ExamData.regionName(district).isEmpty() || ExamData.examTypeName(type).isEmpty()) {
                throw new ExamServer.Reject(0, "请选择考试类型和地区");
            }
            if (u != null) {
                u.districtId = district;
                u.examTypeId = type;
            }
            return examChoose(district, type);
        });
        s.on("Mine/AdminZoneUpdate", c -> {
            ExamData.User u = c.viewer();
            if (u != null) {
                u.adminZone = c.str("AdministrativeZoneName");
            }
            return null;
        });

        // ------------------------------------------------------------ profile, growth, tasks
        s.on("User/Mine", c -> {
            ExamData.User u = c.user();
            int level = u.level();
            Map<String, Object> out = m("Ability", u.ability, "Credit", u.credit, "DistrictId", u.districtId,
                    "DistrictName", ExamData.regionName(u.districtId), "WrittenExamDate", writtenExamDate(),
                    "ExamTitle", ExamData.examTypeName(u.examTypeId), "StudentId", u.id, "StuName", u.petName,
                    "HeadPortrait", u.headPortrait, "LevelId", level, "LevelName", ExamData.LEVEL_NAMES[level - 1],
                    "levelNumber", level, "IsCheckIn", u.visitDays.contains(ExamData.day(System.currentTimeMillis())) ? 1 : 0,
                    "NextLevelRequestAbility", ExamData.nextLevelAbility(u.ability),
                    "EnableUpdatePetName", level >= ExamData.PET_NAME_LEVEL ? 1 : 0,
                    "EnableUpdateHeadPortrait", level >= ExamData.HEAD_PORTRAIT_LEVEL ? 1 : 0,
                    "RefuseMsg4HeadPortrait", level >= ExamData.HEAD_PORTRAIT_LEVEL ? "" : headRefusal(),
                    "RefuseMsg4PetName", level >= ExamData.PET_NAME_LEVEL ? "" : petNameRefusal(),
                    "WrongQSRemind", StudyRoutes.wrongIds(u, 0).isEmpty() ? 0 : 1, "MineFavoriteRemind", 0,
                    "DailyTaskRemind", taskRemind(u), "MineFeedbackRemind", 0);
            out.putAll(upgrade(u, false)); // the Myself tab never shows the notice
            return out;
        });
        s.on("Growth/Index", c -> {
            ExamData.User u = c.user();
            int level = u.level(), done = ExamData.answeredToday(u);
            Map<String, Object> out = m("HeadPortrait", u.headPortrait, "LevelId", level, "levelNumber", level,
                    "LevelName", ExamData.LEVEL_NAMES[level - 1], "Ability", u.ability,
                    "NextLevelRequestAbility", ExamData.nextLevelAbility(u.ability), "Credit", u.credit,
                    "TaskPracticeTotalAmount", ExamData.DAILY_PRACTICE, "TaskPracticeDoneAmount", Math.min(done, ExamData.DAILY_PRACTICE),
                    "CurrentStatus", done >= ExamData.DAILY_PRACTICE ? 1 : 0,
                    "PracticePrizeInfo", m("Gradient", 1, "QSNumber", ExamData.DAILY_PRACTICE, "PrizeTitle", "每日练习奖励",
                            "GetAbility", 5, "GetCredit", 10));
            out.putAll(upgrade(u, true));
            return out;
        });
        s.on("Growth/PracticeCreate", c -> {
            c.user();
            return null;
        });
        Route levels = c -> {
            ExamData.User u = c.viewer();
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ExamData.LEVEL_NAMES.length; i++) {
                List<String> unlock = new ArrayList<>();
                unlock.add("能力值达到" + ExamData.LEVEL_ABILITY[i]);
                if (i + 1 == ExamData.PET_NAME_LEVEL) {
                    unlock.add("可修改昵称");
                }
                if (i + 1 == ExamData.HEAD_PORTRAIT_LEVEL) {
                    unlock.add("可修改头像");
                }
                list.add(m("LevelNumber", i + 1, "LevelName", ExamData.LEVEL_NAMES[i], "UnlockDescribe", unlock,
                        "IsReach", u != null && u.level() >= i + 1 ? 1 : 0));
            }
            if (c.path.endsWith("LevelNewExplain")) {
                java.util.Collections.reverse(list); // the ladder lists the top level first
                return list;
            }
            return m("LevelNumber", u == null ? 1 : u.level(), "LevelInfoList", list);
        };
        s.on("Growth/LevelNewExplain", levels::handle);
        s.on("Growth/LevelExplain", levels::handle);
        s.on("DailyTask/List", c -> {
            ExamData.User u = c.user();
            List<Object> list = new ArrayList<>();
            for (Object[] t : tasks(u)) {
                int id = (Integer) t[0], done = (Integer) t[3], total = (Integer) t[4];
                boolean taken = u.prizesTaken.contains(ExamData.day(System.currentTimeMillis()) + ":" + id);
                list.add(m("TaskId", id, "TaskType", t[1], "TaskDescribe", t[2], "DoneAmount", Math.min(done, total),
                        "TaskTotalAmount", total, "TaskStatus", taken ? 10 : done >= total ? 0 : -1,
                        "PrizeInfoList", java.util.Arrays.asList(m("PrizeType", 1, "PrizeAmount", t[5]),
                                m("PrizeType", 2, "PrizeAmount", t[6]))));
            }
            return list;
        });
        s.on("DailyTask/PrizeShowSet", c -> {
            ExamData.User u = c.user();
            String today = ExamData.day(System.currentTimeMillis());
            for (String idStr : c.str("TaskIdStr").split("[,，]")) {
                for (Object[] t : tasks(u)) {
                    if (String.valueOf(t[0]).equals(idStr.trim()) && (Integer) t[3] >= (Integer) t[4]
                            && u.prizesTaken.add(today + ":" + t[0])) {
                        u.ability += (Integer) t[5];
                        u.credit += (Integer) t[6];
                    }
                }
            }
            return null;
        });

        // ------------------------------------------------------------ share
        Route share = c -> {
            ExamData.User u = c.viewer();
            String what = c.path.substring(c.path.lastIndexOf('/') + 1);
            String param = "from=" + (u == null ? 0 : u.id) + "&what=" + what + "&id="
                    + (c.str("QuestionId") + c.str("ActualQueId") + c.str("ExamId"));
            String title = what.startsWith("QS") ? "这道题你会做吗？" : what.contains("ReportCard") ? "看看我的考试成绩"
                    : "考拉考试：公考刷题神器";
            return m("ShareTitle", title, "ImageURL", c.url("files/share.png"), "ShareContent", "和我一起备考吧",
                    "HttpURL", c.url("share"), "ParameterString", param);
        };
        s.on("Share/AppShareDataGet", share::handle);
        s.on("Share/QSShareDataGet", share::handle);
        s.on("Share/ExamReportCardShareDataGet", share::handle);
        s.on("Share/ActualQSReportCardShareDataGet", share::handle);
        s.on("Share/Submit", c -> {
            ExamData.User u = c.viewer();
            if (u != null) {
                u.shareDays.add(ExamData.day(System.currentTimeMillis()));
            }
            return null;
        });

        // ------------------------------------------------------------ feedback
        s.on("User/Feedback", c -> {
            ExamData.User u = c.user();
            ExamData.Feedback f = feedback(d, u, c);
            for (ExamServer.Part p : c.files) {
                String ext = p.fileName.contains(".") ? p.fileName.substring(p.fileName.lastIndexOf('.')) : "";
                String name = "fb-" + f.id + "-" + (++d.nextId) + ext;
                d.files.put(name, p.bytes);
                boolean audio = (p.contentType != null && p.contentType.startsWith("audio"))
                        || ext.matches("(?i)\\.(amr|mp3|aac|m4a|wav)");
                if (audio) {
                    f.audio = c.url("files/" + name);
                } else {
                    f.images.add(c.url("files/" + name));
                }
            }
            return null;
        });
        s.on("User/UserFeedbackOnlyCon", c -> {
            feedback(d, c.user(), c);
            return null;
        });
        s.on("Mine/FeedbackList", c -> {
            ExamData.User u = c.user();
            List<Object> list = new ArrayList<>();
            for (int i = u.feedback.size() - 1; i >= 0; i--) {
                ExamData.Feedback f = u.feedback.get(i);
                List<Object> images = new ArrayList<>();
                for (String url : f.images) {
                    images.add(m("FeedbackId", f.id, "FileType", false, "FileURL", url));
                }
                list.add(m("FeedbackId", f.id, "FeedbackTime", ExamData.time(f.time), "FeedbackTime4View", ExamData.day(f.time),
                        "FeedbackContent", f.content, "FDAudioURL", f.audio == null ? "" : f.audio,
                        "HandleContent", "", "AdminViewTime", "", "FDImageList", images));
            }
            return list;
        });
    }

    interface Route extends ExamServer.Route {
    }

    private static String phone(ExamServer.Call c) throws ExamServer.Reject {
        String phone = c.str("loginAccount").replace(" ", "");
        if (!phone.matches("1\\d{10}")) {
            throw new ExamServer.Reject(0, "请输入正确的手机号");
        }
        return phone;
    }

    private static void checkCode(ExamData d, String phone, String code) throws ExamServer.Reject {
        String sent = d.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new ExamServer.Reject(0, "验证码不正确");
        }
        d.smsCodes.remove(phone);
    }

    private static String imPsd(ExamData.User u) {
        return u.token.substring(0, 12);
    }

    static Map<String, Object> loginResp(ExamData.User u) {
        int level = u.level();
        return m("Token", u.token, "UserLoginState", 100, "IMLogAccount", "kl" + u.id, "IMLogPsd", imPsd(u),
                "DistrictId", u.districtId, "DistrictName", ExamData.regionName(u.districtId), "ExamTypeID", u.examTypeId,
                "NewUserRegGiftGetNotice", false, "StudentId", u.id, "StuName", u.petName, "HeadPortrait", u.headPortrait,
                "LevelName", ExamData.LEVEL_NAMES[level - 1], "levelNumber", level, "Ability", u.ability,
                "Credit", u.credit, "EnableUpdatePetName", level >= ExamData.PET_NAME_LEVEL ? 1 : 0,
                "EnableUpdateHeadPortrait", level >= ExamData.HEAD_PORTRAIT_LEVEL ? 1 : 0);
    }

    /** OldLevel/PromptedUpgrade: a level reached is announced once, used up only by answers whose screen shows it. */
    static Map<String, Object> upgrade(ExamData.User u, boolean useUp) {
        int level = u.level();
        Map<String, Object> out = m("OldLevel", u.shownLevel, "OldLevelName", ExamData.LEVEL_NAMES[u.shownLevel - 1],
                "PromptedUpgrade", level > u.shownLevel ? 1 : 0);
        u.shownLevel = useUp ? level : u.shownLevel;
        return out;
    }

    static Map<String, Object> examChoose(int district, int type) {
        return m("ExamTypeName", ExamData.examTypeName(type), "AdminName", ExamData.regionName(district),
                "WrittenExamDate", writtenExamDate(), "CountDownDescription", "距笔试还有60天");
    }

    static String writtenExamDate() {
        return ExamData.day(System.currentTimeMillis() + 60L * 24 * 3600 * 1000);
    }

    static List<Object> examTypes(ExamData.User u) {
        List<Object> list = new ArrayList<>();
        for (ExamData.ExamType t : ExamData.EXAM_TYPES) {
            int district = u == null ? 0 : u.districtId;
            list.add(m("ExamTypeID", t.id, "ExamTypeName", t.name, "ExamTypeShowName", t.name + "考试",
                    "IsSelected", u != null && u.examTypeId == t.id ? 1 : 0, "AdminZoneId", district,
                    "AdminName", ExamData.regionName(district)));
        }
        return list;
    }

    private static Map<String, Object> latestVersion(ExamServer s, ExamServer.Call c) {
        String[] release = s.release;
        if (release != null) {
            return m("ForceUpdate", Integer.parseInt(release[1]), "VersonNO", release[0],
                    "UpdateDescribe", "新版本V" + release[0] + "<br/>修复了已知问题", "VersonNumber", 2,
                    "DownloadUrl", c.url("files/" + release[2]));
        }
        String version = c.header("appVersion").isEmpty() ? "1.0.0" : c.header("appVersion");
        return m("ForceUpdate", 0, "VersonNO", version, "UpdateDescribe", "当前已是最新版本", "VersonNumber", 1,
                "DownloadUrl", "");
    }

    private static String petNameRefusal() {
        return "等级达到" + ExamData.LEVEL_NAMES[ExamData.PET_NAME_LEVEL - 1] + "后才能修改昵称";
    }

    private static String headRefusal() {
        return "等级达到" + ExamData.LEVEL_NAMES[ExamData.HEAD_PORTRAIT_LEVEL - 1] + "后才能修改头像";
    }

    /** Today's tasks: {id, type, describe, done, total, ability prize, credit prize}. */
    private static List<Object[]> tasks(ExamData.User u) {
        String today = ExamData.day(System.currentTimeMillis());
        List<Object[]> list = new ArrayList<>();
        list.add(new Object[]{1, 1, "每日签到", u.visitDays.contains(today) ? 1 : 0, 1, 1, 5});
        list.add(new Object[]{2, 2, "完成" + ExamData.DAILY_PRACTICE + "道练习题", ExamData.answeredToday(u),
                ExamData.DAILY_PRACTICE, 5, 10});
        list.add(new Object[]{3, 3, "分享一次", u.shareDays.contains(today) ? 1 : 0, 1, 2, 5});
        return list;
    }

    private static int taskRemind(ExamData.User u) {
        String today = ExamData.day(System.currentTimeMillis());
        for (Object[] t : tasks(u)) {
            if ((Integer) t[3] >= (Integer) t[4] && !u.prizesTaken.contains(today + ":" + t[0])) {
                return 1;
            }
        }
        return 0;
    }

    private static ExamData.Feedback feedback(ExamData d, ExamData.User u, ExamServer.Call c) throws ExamServer.Reject {
        if (c.str("FeedbackContent").isEmpty() && c.files.isEmpty()) {
            throw new ExamServer.Reject(0, "请填写反馈内容");
        }
        ExamData.Feedback f = new ExamData.Feedback();
        f.id = ++d.nextId;
        f.time = System.currentTimeMillis();
        f.content = c.str("FeedbackContent");
        f.type = c.num("FeedbackType", 0);
        u.feedback.add(f);
        return f;
    }
}
