/*
 * Part of ExamServer, the stand-in for the app's REST server: courses, videos and their play data,
 * handouts (served under /files/ with Range), course search, my courses, receiving addresses,
 * orders (which stay unpaid: the payment stand-in never pays), logistics and VIP prices.
 */
package examserver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import examserver.ExamData.Course;
import examserver.ExamData.User;
import examserver.ExamData.Video;
import examserver.ExamServer.Call;
import examserver.ExamServer.Reject;

import static examserver.ExamServer.m;

final class ShopRoutes {

    /** BuyObjectClass values the app sends: a course, a VIP membership, a single video. */
    static final int BUY_COURSE = 100, BUY_VIP = 200, BUY_VIDEO = 300;
    /** IsBought: 0 not bought, 10 a free course claimed, 100 bought. */
    static final int NOT_BOUGHT = 0, CLAIMED = 10, BOUGHT = 100;

    private static Map<Integer, String> zoneNames;

    private ShopRoutes() {
    }

    static void register(final ExamServer s) {
        final ExamData d = s.data;
        for (Course course : ExamData.COURSES) {
            // The handout bytes are only a PDF header line and a comment line. With no objects, no
            // cross-reference table and no %%EOF marker, they are not a complete PDF document, so
            // a PDF reader has no page to show.
            d.files.put("handout-" + course.id + ".pdf", ("%PDF-1.4\n% " + course.title + " 讲义\n")
                    .getBytes(StandardCharsets.UTF_8));
        }
        byte[] png = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        for (String image : new String[]{"ad-course.png", "ad-video.png", "course.png", "video.png", "share.png", "qrcode.png"}) {
            d.files.put(image, png); // placeholder pictures
        }
        d.files.put("news.html", "<html><body><h3>考试资讯</h3><p>暂无新的考试公告。</p></body></html>"
                .getBytes(StandardCharsets.UTF_8));

        // ------------------------------------------------------------ course lists
        s.on("Course/Index", c -> {
            User u = c.viewer();
            List<Object> list = new ArrayList<>();
            for (Course course : coursesFor(c)) {
                list.add(m("CourseId", course.id, "CourseTitle", course.title, "CourseImage", c.url("files/course.png"),
                        "CoursePrice", course.price, "FalseLearnAmount", learners(d, course), "FalseLearnTime", 0,
                        "ExamProject", course.examTypeId, "ExamProjectName", ExamData.examTypeName(course.examTypeId),
                        "ExamType", course.examTypeId, "ExamTypeName", ExamData.examTypeName(course.examTypeId),
                        "CourseDuration", duration(course.id), "CourseChapters", videosOf(course.id).size(),
                        "PrePrice", course.price, "PreEndTime", "", "TryToSeeTime", 120, "IsBought", bought(u, course),
                        "LableId", course.labelId));
            }
            return m("CourseADList", courseAds(c), "LabelList", labels(), "CourseList", list);
        });
        s.on("Course/Index2019Last", c -> {
            User u = c.viewer();
            if (c.num("ExamTypeID", 0) <= 0) { // a first visit: the user's own exam type, or the first
                c.form.put("ExamTypeID", String.valueOf(u != null && u.examTypeId > 0 ? u.examTypeId : ExamData.EXAM_TYPES.get(0).id));
            }
            List<Object> list = new ArrayList<>();
            for (Course course : coursesFor(c)) {
                list.add(courseItem(d, c, u, course));
            }
            List<Object> types = AccountRoutes.examTypes(u);
            for (Object t : types) { // the course index marks the exam type asked for with 100
                @SuppressWarnings("unchecked") Map<String, Object> type = (Map<String, Object>) t;
                type.put("IsSelected", type.get("ExamTypeID").equals(c.num("ExamTypeID", 0)) ? 100 : 0);
            }
            return m("CourseList", list, "ExamTypeList", types,
                    "InstitutionExamClassList", java.util.Arrays.asList(m("ClassName", "笔试", "ClassValue", 1)),
                    "LabelList", labels(), "VideoADList", videoAds(c));
        });
        ExamServer.Route series = c -> {
            User u = c.viewer();
            List<Object> list = new ArrayList<>();
            for (Course course : coursesFor(c)) {
                list.add(courseItem(d, c, u, course));
            }
            return m("AliVODPlayer", player(d), "VideoADList", videoAds(c), "CourseList", list, "LabelList", labels());
        };
        s.on("Course/Index20190107", series);
        s.on("Course/CourseList", series);
        s.on("Course/MiniCourseList", c -> {
            User u = c.viewer();
            List<Object> cats = new ArrayList<>();
            cats.add(m("CategoryId", 0, "CategoryName", "全部", "TotalAmount", miniVideos().size()));
            return m("AliVODPlayer", player(d), "VideoADList", videoAds(c), "CategoryList", cats,
                    "VideoList", StudyRoutes.pageOf(c, videoItems(c, u, miniVideos())));
        });
        ExamServer.Route videoPage = c -> {
            User u = c.viewer();
            List<Video> videos = miniVideos();
            if (!c.str("Vid").isEmpty()) {
                videos.removeIf(v -> ("vid-" + v.id).equals(c.str("Vid")));
            }
            List<Object> all = videoItems(c, u, videos);
            return m("AliVODPlayer", player(d), "VideoList", StudyRoutes.pageOf(c, all),
                    "TotalPages", StudyRoutes.pagesOf(c, all.size()));
        };
        s.on("Course/MiniCourseListPagingData", videoPage);
        s.on("Course/RelatedVideoList", videoPage);
        s.on("Search/CourseSearch", c -> {
            User u = c.viewer();
            String key = c.str("Keyword");
            List<Object> rows = new ArrayList<>();
            for (Course course : ExamData.COURSES) {
                if (!key.isEmpty() && course.title.contains(key)) {
                    rows.add(courseItem(d, c, u, course));
                }
            }
            for (Video v : miniVideos()) {
                if (!key.isEmpty() && v.title.contains(key)) {
                    rows.add(videoItem(c, u, v));
                }
            }
            return m("Key", key, "ResultList", StudyRoutes.pageOf(c, rows), "TotalItems", rows.size(),
                    "TotalPages", StudyRoutes.pagesOf(c, rows.size()));
        });

        // ------------------------------------------------------------ course detail and play data
        s.on("Course/CourseDetailInfo", c -> {
            User u = c.viewer();
            Course course = course(c);
            List<Object> videos = new ArrayList<>();
            Video waiting = null;
            int order = 0;
            for (Video v : videosOf(course.id)) {
                order++;
                int pos = u == null ? 0 : u.playPosition.getOrDefault(v.id, 0);
                boolean all = u != null && u.viewedAll.contains(v.id);
                if (waiting == null && !all) {
                    waiting = v;
                }
                videos.add(m("IsViewAll", all ? 1 : 0, "LastPlayPosition", pos, "VideoDuration", v.duration,
                        "OrderNo", order, "TryToSeeTime", v.tryToSee, "Vid", "vid-" + v.id, "VideoId", v.id,
                        "VideoRemark", v.title, "VideoImage", c.url("files/video.png")));
            }
            if (waiting == null) {
                waiting = videosOf(course.id).get(0);
            }
            List<Object> handouts = new ArrayList<>();
            byte[] pdf = d.files.get("handout-" + course.id + ".pdf");
            handouts.add(m("HandoutTitle", course.title + "讲义", "FileSize", (long) pdf.length, "FileExtension", ".pdf",
                    "HandoutURL", c.url("files/handout-" + course.id + ".pdf"), "HandoutId", course.id));
            String today = ExamData.day(System.currentTimeMillis());
            return m("CourseOverview", m("CoursePrice", course.price, "IsBought", bought(u, course), "FalseLearnTime", 0,
                    "ServiceWeiXin", "kaolakaoshi", "CourseChapters", videos.size(), "SaleBeginTime", today,
                    "SaleEndTime", ExamData.day(System.currentTimeMillis() + 90L * 86400000L), "PreEndTime", "",
                    "PlayExpiration", 365, "CourseId", course.id, "AttachmentDatum", "", "DescriptionURL", c.url("files/news.html"),
                    "FalseLearnAmount", learners(d, course), "CourseImage", c.url("files/course.png"),
                    "CourseDuration", duration(course.id), "PrePrice", course.free() ? "0" : course.price, "CourseTitle", course.title,
                    "TeacherDescriptionURLS", new ArrayList<Object>()),
                    "CourseVideoList", videos,
                    "CourseWaitingPlayVideo", m("IsViewAll", u != null && u.viewedAll.contains(waiting.id) ? 1 : 0,
                            "LastPlayPosition", u == null ? 0 : u.playPosition.getOrDefault(waiting.id, 0),
                            "OrderNo", videosOf(course.id).indexOf(waiting) + 1, "Vid", "vid-" + waiting.id,
                            "VideoId", waiting.id, "TryToSeeLimitTime", waiting.tryToSee, "VideoImage", c.url("files/video.png")),
                    "AliVODPlayer", player(d), "HandoutList", handouts);
        });
        s.on("Course/MiniVideoDetailInfo", c -> {
            User u = c.viewer();
            Video v = ExamData.video(c.num("VideoId", c.num("ObjectId", 0)));
            if (v == null) {
                throw new Reject(0, "没有这个视频");
            }
            boolean own = v.tryToSee == v.duration || (u != null && u.owned.contains(-v.id));
            return m("AliVODPlayer", player(d), "VideoInfo", m("VideoId", v.id, "PreEndTime", "", "TryToSeeTime", (long) v.tryToSee,
                    "ServiceWeiXin", "kaolakaoshi", "FalseLearnAmount", String.valueOf(800 + d.byPhone.size()),
                    "VideoTitle", v.title, "Vid", "vid-" + v.id, "VideoPrice", own ? "0.00" : "9.90",
                    "TeacherDescriptionURL", "", "VideoOriginalPrice", "19.90", "IsBought", own ? BOUGHT : NOT_BOUGHT,
                    "PlayExpiration", "365", "IsViewAll", u != null && u.viewedAll.contains(v.id) ? 1 : 0,
                    "LastPlayPosition", u == null ? 0 : u.playPosition.getOrDefault(v.id, 0), "VideoDuration", v.duration,
                    "VideoDescription", v.title, "VideoImage", c.url("files/video.png")));
        });
        s.on("Course/AliVODPlayer", c -> {
            c.viewer();
            return player(d);
        });
        s.on("Course/PlayProgressCollect", c -> {
            User u = c.user();
            Video v = ExamData.video(c.num("VideoId", 0));
            if (v == null) {
                throw new Reject(0, "没有这个视频");
            }
            u.playPosition.put(v.id, Math.max(0, Math.min(c.num("PlayPosition", 0), v.duration)));
            if (c.num("IsViewAll", 0) == 1 || c.num("PlayPosition", 0) >= v.duration) {
                u.viewedAll.add(v.id);
            }
            return null;
        });
        s.on("Course/FreeCourseCollection", c -> {
            User u = c.user();
            Course course = ExamData.course(c.num("CourseId", c.num("ObjectId", 0)));
            if (course == null) {
                throw new Reject(0, "没有这门课程");
            }
            if (!course.free()) {
                throw new Reject(0, "该课程需要购买");
            }
            u.owned.add(course.id);
            return null;
        });
        s.on("Course/MineCourse20181109", c -> {
            User u = c.user();
            List<Object> courses = new ArrayList<>();
            for (Course course : ExamData.COURSES) {
                if (u.owned.contains(course.id)) {
                    int played = 0;
                    for (Video v : videosOf(course.id)) {
                        played += u.playPosition.containsKey(v.id) ? 1 : 0;
                    }
                    courses.add(m("CourseId", course.id, "ExamProject", course.examTypeId, "ExamType", course.examTypeId,
                            "CourseDuration", duration(course.id), "CourseChapters", videosOf(course.id).size(),
                            "PlayExpiration", 365, "PlayedChapters", played, "CourseTitle", course.title,
                            "CourseImage", c.url("files/course.png"), "ExamProjectName", ExamData.examTypeName(course.examTypeId),
                            "ExamTypeName", ExamData.examTypeName(course.examTypeId),
                            "LifeBeginDate", ExamData.day(System.currentTimeMillis()),
                            "LifeEndDate", ExamData.day(System.currentTimeMillis() + 365L * 86400000L)));
                }
            }
            List<Object> videos = new ArrayList<>();
            for (Video v : miniVideos()) {
                if (u.playPosition.containsKey(v.id)) {
                    videos.add(m("VideoId", v.id, "VideoTitle", v.title, "VideoImage", c.url("files/video.png"),
                            "VideoDuration", v.duration, "PlayExpiration", "365", "IsViewAll", u.viewedAll.contains(v.id) ? 1 : 0,
                            "LastPlayPosition", u.playPosition.get(v.id), "LifeBeginDate", "", "LifeEndDate", ""));
                }
            }
            return m("MineMiniVideoList", videos, "MineCourseList", courses, "CourseADList", courseAds(c));
        });

        // ------------------------------------------------------------ addresses
        s.on("User/ReceivingAddressMag", c -> {
            User u = c.user();
            List<Object> list = new ArrayList<>();
            for (ExamData.Address a : u.addresses) {
                list.add(address(a));
            }
            return list;
        });
        s.on("User/RecAddressEdit", c -> {
            User u = c.user();
            int id = c.num("RecAddressId", 0);
            ExamData.Address a = id == 0 ? new ExamData.Address() : findAddress(u, id);
            if (c.str("Receiver").isEmpty() || !c.str("MobileNumber").matches("1\\d{10}") || c.str("StreetInfo").isEmpty()
                    || c.num("ProvinceId", 0) <= 0) {
                throw new Reject(0, "请填写完整的收货信息");
            }
            a.receiver = c.str("Receiver");
            a.mobile = c.str("MobileNumber");
            a.provinceId = c.num("ProvinceId", 0);
            a.cityId = c.num("CityId", 0);
            a.districtId = c.num("DistrictId", 0);
            a.provinceName = zoneName(a.provinceId);
            a.cityName = zoneName(a.cityId);
            a.districtName = zoneName(a.districtId);
            a.street = c.str("StreetInfo");
            if (id == 0) {
                a.id = ++d.nextId;
                u.addresses.add(a);
            }
            if (c.num("IsDefault", 0) == 1 || u.addresses.size() == 1) {
                setDefault(u, a);
            }
            return address(a);
        });
        s.on("User/RecAddressSetDefault", c -> {
            User u = c.user();
            setDefault(u, findAddress(u, c.num("RecAddressId", 0)));
            return null;
        });
        s.on("User/RecAddressDelete", c -> {
            User u = c.user();
            ExamData.Address a = findAddress(u, c.num("RecAddressId", 0));
            u.addresses.remove(a);
            if (a.isDefault == 1 && !u.addresses.isEmpty()) {
                setDefault(u, u.addresses.get(0));
            }
            return null;
        });

        // ------------------------------------------------------------ orders (never paid)
        s.on("Course/GenerateOrder", c -> {
            User u = c.user();
            int kind = c.num("BuyObjectClass", BUY_COURSE), object = c.num("ObjectId", 0);
            String title, amount;
            if (kind == BUY_VIP) {
                String[] vip = vip(object);
                title = vip[1];
                amount = vip[2];
            } else if (kind == BUY_COURSE) {
                Course course = ExamData.course(object);
                if (course == null) {
                    throw new Reject(0, "没有这门课程");
                }
                if (bought(u, course) == BOUGHT) {
                    throw new Reject(0, "你已拥有该课程");
                }
                title = course.title;
                amount = course.price;
            } else {
                Video v = ExamData.video(object);
                if (v == null) {
                    throw new Reject(0, "没有这个视频");
                }
                title = v.title;
                amount = "9.90";
            }
            ExamData.Order o = new ExamData.Order();
            o.outTradeNo = "KL" + System.currentTimeMillis() + (++d.nextId);
            o.buyClass = kind;
            o.objectId = object;
            o.title = title;
            o.amount = amount;
            u.orders.add(o);
            boolean needAddress = kind == BUY_COURSE;
            ExamData.Address def = null;
            for (ExamData.Address a : u.addresses) {
                def = a.isDefault == 1 ? a : def;
            }
            String passback = "uid=" + u.id + "&class=" + kind + "&id=" + object;
            // Alipay's app payment SDK expects a signed order string that carries app_id, method,
            // biz_content and sign. This string holds only the trade number and the amount, so a
            // real payment cannot start from it.
            return m("AlipayOrderString", "out_trade_no=" + o.outTradeNo + "&total_amount=" + amount,
                    "BizContent", m("Out_trade_no", o.outTradeNo, "Passback_params", passback, "Total_amount", amount,
                            "Body", title, "Subject", title),
                    "IsNeedReceivingAddress", needAddress ? 100 : 0, "ReceivingAddress", def == null ? null : address(def));
        });
        s.on("Course/PayResultSubmit", c -> {
            User u = c.user();
            ExamData.Order found = null;
            for (ExamData.Order o : u.orders) {
                found = o.outTradeNo.equals(c.str("Out_trade_no")) ? o : found;
            }
            if (found == null) {
                throw new Reject(0, "订单不存在");
            }
            found.addressId = c.num("RecAddressId", 0);
            // The payment stand-in never pays: the order stays unpaid.
            return m("PayResult", found.paid ? 100 : 0);
        });
        s.on("User/LogisticsList", c -> {
            User u = c.user();
            List<Object> list = new ArrayList<>();
            for (ExamData.Order o : u.orders) {
                if (o.paid) {
                    list.add(m("OrderNO", o.outTradeNo, "ObjectName", o.title, "QueryURL", "", "BillNumber", "",
                            "ReceiverInfo", "", "ExpressAddress", ""));
                }
            }
            return list;
        });
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> vipInfo(User u) {
        return m("IsVIP", 0, "VIPClass", 0, "EndDate", "");
    }

    static List<Object> vipPrices() {
        List<Object> out = new ArrayList<>();
        for (String v : ExamData.VIP_CLASSES) {
            String[] p = v.split(":");
            out.add(m("IsRecommend", "3".equals(p[0]) ? 100 : 0, "VIPClass", Integer.parseInt(p[0]), "VIPMemberName", p[1],
                    "VIPMemberPrice", p[2]));
        }
        return out;
    }

    private static String[] vip(int vipClass) throws Reject {
        for (String v : ExamData.VIP_CLASSES) {
            if (v.startsWith(vipClass + ":")) {
                return v.split(":");
            }
        }
        throw new Reject(0, "没有这种会员");
    }

    private static List<Course> coursesFor(Call c) {
        int type = c.num("ExamTypeID", 0);
        List<Course> out = new ArrayList<>();
        for (Course course : ExamData.COURSES) {
            if (type <= 0 || course.examTypeId == type) {
                out.add(course);
            }
        }
        return out;
    }

    private static Course course(Call c) throws Reject {
        Course course = ExamData.course(c.num("CourseId", c.num("ObjectId", 0)));
        if (course == null) {
            throw new Reject(0, "没有这门课程");
        }
        return course;
    }

    private static int bought(User u, Course course) {
        return u == null || !u.owned.contains(course.id) ? NOT_BOUGHT : course.free() ? CLAIMED : BOUGHT;
    }

    private static int learners(ExamData d, Course course) {
        int n = 0;
        for (User x : d.byPhone.values()) {
            n += x.owned.contains(course.id) ? 1 : 0;
        }
        return 500 + n;
    }

    static List<Video> videosOf(int courseId) {
        List<Video> out = new ArrayList<>();
        for (Video v : ExamData.VIDEOS) {
            if (v.courseId == courseId) {
                out.add(v);
            }
        }
        return out;
    }

    private static List<Video> miniVideos() {
        return videosOf(0);
    }

    private static String duration(int courseId) {
        int sum = 0;
        for (Video v : videosOf(courseId)) {
            sum += v.duration;
        }
        return String.valueOf(sum / 60);
    }

    private static Map<String, Object> courseItem(ExamData d, Call c, User u, Course course) {
        return m("ObjectId", course.id, "ObjectTitle", course.title, "ObjectImage", c.url("files/course.png"),
                "ObjectOriginalPrice", course.price, "ObjectPrice", course.price, "PreEndTime", "",
                "LearnAmount", learners(d, course), "CourseDuration", duration(course.id),
                "CourseChapters", videosOf(course.id).size(), "InstitutionExamClass", 1, "IsBought", bought(u, course),
                "LableId", course.labelId, "VideoType", 100, "CategoryId", 0, "Vid", "", "TryToSeeTime", 120L,
                "LableList", new ArrayList<Object>());
    }

    private static Map<String, Object> videoItem(Call c, User u, Video v) {
        boolean own = v.tryToSee == v.duration || (u != null && u.owned.contains(-v.id));
        return m("ObjectId", v.id, "ObjectTitle", v.title, "ObjectImage", c.url("files/video.png"),
                "ObjectPrice", own ? "0.00" : "9.90", "ObjectOriginalPrice", "19.90", "CategoryId", 0, "LearnAmount", 800,
                "IsBought", own ? BOUGHT : NOT_BOUGHT, "Vid", "vid-" + v.id, "TryToSeeTime", (long) v.tryToSee,
                "VideoType", 200, "CourseChapters", 1, "CourseDuration", String.valueOf(v.duration), "LableId", 0,
                "VideoDuration", v.duration);
    }

    private static List<Object> videoItems(Call c, User u, List<Video> videos) {
        List<Object> out = new ArrayList<>();
        for (Video v : videos) {
            out.add(videoItem(c, u, v));
        }
        return out;
    }

    private static List<Object> labels() {
        return java.util.Arrays.asList(m("LableName", "行测", "LableId", 1, "VideoType", 1),
                m("LableName", "申论", "LableId", 2, "VideoType", 1));
    }

    private static List<Object> courseAds(Call c) {
        List<Object> out = new ArrayList<>();
        out.add(m("CourseId", ExamData.COURSES.get(0).id, "FirstPageADURL", c.url("files/ad-course.png"), "HrefUrl", ""));
        return out;
    }

    private static List<Object> videoAds(Call c) {
        List<Object> out = new ArrayList<>();
        out.add(m("ADObjectType", 1, "ObjectId", ExamData.COURSES.get(0).id, "ADImageURL", c.url("files/ad-course.png")));
        return out;
    }

    /** Play credentials for the video player stand-in: a fresh token valid for an hour. */
    private static Map<String, Object> player(ExamData d) {
        return m("AccessKeyId", "examserver", "AccessKeySecret", "examserver-secret",
                "SecurityToken", java.util.UUID.randomUUID().toString(),
                "ExpirationTime", ExamData.time(System.currentTimeMillis() + 3600_000L));
    }

    private static Map<String, Object> address(ExamData.Address a) {
        return m("RecAddressId", a.id, "Receiver", a.receiver, "MobileNumber", a.mobile, "ProvinceId", a.provinceId,
                "ProvinceName", a.provinceName, "CityId", a.cityId, "CityName", a.cityName, "DistrictId", a.districtId,
                "DistrictName", a.districtName, "StreetInfo", a.street, "IsDefault", a.isDefault);
    }

    private static ExamData.Address findAddress(User u, int id) throws Reject {
        for (ExamData.Address a : u.addresses) {
            if (a.id == id) {
                return a;
            }
        }
        throw new Reject(0, "收货地址不存在");
    }

    private static void setDefault(User u, ExamData.Address a) {
        for (ExamData.Address x : u.addresses) {
            x.isDefault = x == a ? 1 : 0;
        }
    }

    /** Zone names from the app's own province list (src/main/assets/provices.xml), when it is at hand. */
    private static synchronized String zoneName(int id) {
        if (zoneNames == null) {
            zoneNames = new HashMap<>();
            File f = new File("src/main/assets/provices.xml");
            try {
                String xml = f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
                Matcher mt = Pattern.compile("name=\"([^\"]*)\"\\s+zoneid=\"(\\d+)\"").matcher(xml);
                while (mt.find()) {
                    zoneNames.put(Integer.parseInt(mt.group(2)), mt.group(1));
                }
            } catch (java.io.IOException e) {
                // names stay empty
            }
        }
        String name = zoneNames.get(id);
        return name != null ? name : ExamData.regionName(id);
    }
}
