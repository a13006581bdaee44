/*
 * Stand-in data for ExamServer (the replacement of the app's REST server): a small fixed data set
 * (exam types, regions, categories, questions, past papers, a mock exam, a regional test, courses,
 * videos, levels, daily tasks) and the in-memory state built from requests (accounts, tokens,
 * SMS codes, answers, favourites, sessions, addresses, orders, feedback, files).
 */
package examserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class ExamData {

    // ---------------------------------------------------------------- fixed data set

    static final class ExamType {
        final int id;
        final String name;

        ExamType(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static final class Region {
        final int id;
        final String name;

        Region(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static final class Category {
        final int id, parentId;
        final String name;

        Category(int id, int parentId, String name) {
            this.id = id;
            this.parentId = parentId;
            this.name = name;
        }
    }

    static final class Question {
        final int id, categoryId, right;
        final String content, analysis;
        final String[] options;

        Question(int id, int categoryId, String content, int right, String analysis, String... options) {
            this.id = id;
            this.categoryId = categoryId;
            this.content = content;
            this.right = right;
            this.analysis = analysis;
            this.options = options;
        }

        int answerId(int index) {
            return id * 10 + index + 1;
        }

        boolean isRight(int answerId) {
            return answerId == answerId(right);
        }
    }

    /** A past paper, the mock exam or the regional test: a titled list of questions with a time limit. */
    static final class Paper {
        final int id, examTypeId, year, limitSeconds, regionId;
        final String title;
        final int[] questions;

        Paper(int id, String title, int examTypeId, int year, int regionId, int limitSeconds, int... questions) {
            this.id = id;
            this.title = title;
            this.examTypeId = examTypeId;
            this.year = year;
            this.regionId = regionId;
            this.limitSeconds = limitSeconds;
            this.questions = questions;
        }
    }

    static final class Video {
        final int id, courseId, duration, tryToSee;
        final String title;

        Video(int id, int courseId, String title, int duration, int tryToSee) {
            this.id = id;
            this.courseId = courseId;
            this.title = title;
            this.duration = duration;
            this.tryToSee = tryToSee;
        }
    }

    static final class Course {
        final int id, examTypeId, labelId;
        final String title, price;

        Course(int id, String title, String price, int examTypeId, int labelId) {
            this.id = id;
            this.title = title;
            this.price = price;
            this.examTypeId = examTypeId;
            this.labelId = labelId;
        }

        boolean free() {
            return Double.parseDouble(price) == 0;
        }
    }

    static final List<ExamType> EXAM_TYPES = Arrays.asList(new ExamType(1, "公务员"), new ExamType(2, "事业单位"));
    static final List<Region> REGIONS = Arrays.asList(new Region(110000, "北京"), new Region(440000, "广东"),
            new Region(450000, "广西"));
    /** Three levels: subject tabs (the practise screen's five), sections (the "root"/"1st" category of a question), leaves. */
    static final List<Category> CATEGORIES = Arrays.asList(
            new Category(200, 0, "常识判断"), new Category(100, 0, "言语理解与表达"), new Category(300, 0, "数量关系"),
            new Category(400, 0, "判断推理"), new Category(500, 0, "资料分析"),
            new Category(1, 100, "言语理解与表达"), new Category(11, 1, "逻辑填空"), new Category(12, 1, "片段阅读"),
            new Category(2, 300, "数量关系"), new Category(21, 2, "数字推理"), new Category(22, 2, "数学运算"),
            new Category(3, 400, "判断推理"), new Category(31, 3, "逻辑判断"), new Category(32, 3, "定义判断"),
            new Category(4, 200, "常识判断"), new Category(41, 4, "法律常识"));
    static final List<Question> QUESTIONS = Arrays.asList(
            new Question(101, 11, "他做事一向____，从不拖泥带水。", 0, "“雷厉风行”形容办事果断迅速，与“从不拖泥带水”相符。",
                    "雷厉风行", "优柔寡断", "犹豫不决", "畏首畏尾"),
            new Question(102, 11, "这篇文章结构____，层次分明。", 0, "“严谨”与“层次分明”语义一致。",
                    "严谨", "松散", "混乱", "随意"),
            new Question(103, 11, "面对困难，我们要____，迎难而上。", 1, "“知难而进”与“迎难而上”语义一致。",
                    "知难而退", "知难而进", "望而却步", "半途而废"),
            new Question(104, 12, "“绿水青山就是金山银山”主要强调的是：", 0, "这句话说明保护环境与发展经济可以统一。",
                    "环境保护与经济发展可以统一", "应当停止经济发展", "山水比金银更贵重", "应当开采金山"),
            new Question(105, 12, "“读万卷书，行万里路”意在说明：", 0, "读书与实践都重要，二者要结合。",
                    "知识与实践要结合", "读书比旅行重要", "旅行比读书重要", "应当多买书"),
            new Question(106, 21, "2，4，8，16，（ ）", 2, "公比为2的等比数列，16×2=32。", "24", "30", "32", "36"),
            new Question(107, 21, "1，1，2，3，5，8，（ ）", 2, "前两项之和等于第三项，5+8=13。", "11", "12", "13", "14"),
            new Question(108, 22, "一件商品原价200元，打八折后是多少元？", 2, "200×0.8=160。", "140", "150", "160", "180"),
            new Question(109, 22, "甲、乙两地相距30千米，甲每小时走5千米、乙每小时走10千米，相向而行几小时相遇？", 1,
                    "30÷(5+10)=2。", "1", "2", "3", "4"),
            new Question(110, 31, "所有的鸟都会飞，企鹅是鸟，所以企鹅会飞。这个推理错在：", 0, "“所有的鸟都会飞”这一大前提不成立。",
                    "大前提错误", "小前提错误", "结论与前提无关", "没有错误"),
            new Question(111, 31, "如果下雨，地面就会湿。现在地面没有湿，由此可知：", 1, "否定后件可以否定前件。",
                    "下雨了", "没有下雨", "可能下雨", "无法判断"),
            new Question(112, 32, "公共物品是指具有非排他性和非竞争性的物品。下列属于公共物品的是：", 0, "国防同时具有非排他性和非竞争性。",
                    "国防", "私家车", "手机", "房屋"),
            new Question(113, 41, "我国的根本大法是：", 0, "宪法是国家的根本大法。", "宪法", "刑法", "民法典", "行政法"),
            new Question(114, 41, "完全民事行为能力人的年龄起点一般是：", 2, "十八周岁以上的自然人为成年人，具有完全民事行为能力。",
                    "十四周岁", "十六周岁", "十八周岁", "二十周岁"));
    static final List<Paper> PAST_PAPERS = Arrays.asList(
            new Paper(1, "2019年国家公务员考试行测（节选）", 1, 2019, 0, 600, 101, 104, 106, 108, 110, 112, 114),
            new Paper(2, "2018年广西公务员考试行测（节选）", 1, 2018, 450000, 600, 102, 105, 107, 109, 111));
    static final Paper MOCK_EXAM = new Paper(1, "全国公务员考试模拟大赛", 1, 2019, 0, 1200, 103, 104, 107, 108, 111, 112, 113);
    static final Paper REGIONAL_TEST = new Paper(1, "广西特色题测评", 1, 2019, 450000, 600, 101, 105, 109, 110);
    static final List<Course> COURSES = Arrays.asList(new Course(1, "行测系统精讲班", "199.00", 1, 1),
            new Course(2, "申论入门课", "0.00", 1, 2));
    static final List<Video> VIDEOS = Arrays.asList(
            new Video(11, 1, "言语理解：逻辑填空技巧", 1200, 120), new Video(12, 1, "数量关系：数字推理", 1500, 120),
            new Video(13, 1, "判断推理：逻辑判断", 1400, 120), new Video(21, 2, "申论审题", 900, 900),
            new Video(22, 2, "申论写作", 1000, 1000),
            // mini courses: course 0 (single videos)
            new Video(201, 0, "三分钟学会比例法", 180, 180), new Video(202, 0, "常见病句速记", 200, 200),
            new Video(203, 0, "图形推理入门", 240, 60),
            new Video(204, 0, "资料分析速算", 300, 0), new Video(205, 0, "片段阅读精讲", 300, 9999));
    static final String[] LEVEL_NAMES = {"学童", "秀才", "举人", "进士", "状元", "翰林", "学士", "侍郎", "尚书", "宰相"};
    static final int[] LEVEL_ABILITY = {0, 10, 30, 80, 200, 400, 700, 1100, 1600, 2200};
    /** Level from which the nickname (2) and the avatar (3) may be changed. */
    static final int PET_NAME_LEVEL = 2, HEAD_PORTRAIT_LEVEL = 3;
    /**
     * Questions per exercise checkpoint (the app moves on to the next one after each right answer); after
     * every third a test checkpoint (ordinal 300, 600, ...) of those three (AnswerInterfaceActivity.nextCheckPoint).
     */
    static final int CHECKPOINT_SIZE = 1, TEST_CHECKPOINT = 300;
    static final int DAILY_PRACTICE = 10;
    static final String[] VIP_CLASSES = {"1:月度会员:30.00", "2:季度会员:78.00", "3:年度会员:268.00"};

    static Question question(int id) {
        for (Question q : QUESTIONS) {
            if (q.id == id) {
                return q;
            }
        }
        return null;
    }

    static Category category(int id) {
        for (Category c : CATEGORIES) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    static List<Category> children(int parentId) {
        List<Category> out = new ArrayList<>();
        for (Category c : CATEGORIES) {
            if (c.parentId == parentId) {
                out.add(c);
            }
        }
        return out;
    }

    /** Questions of a category or of any category under it; 0 means all. */
    static List<Question> questionsOf(int categoryId) {
        List<Question> out = new ArrayList<>();
        for (Question q : QUESTIONS) {
            if (categoryId == 0 || isUnder(q.categoryId, categoryId)) {
                out.add(q);
            }
        }
        return out;
    }

    static boolean isUnder(int categoryId, int ancestorId) {
        for (Category c = category(categoryId); c != null; c = category(c.parentId)) {
            if (c.id == ancestorId) {
                return true;
            }
        }
        return false;
    }

    /** The section (second level) a category belongs to. */
    static int rootOf(int categoryId) {
        Category c = category(categoryId);
        while (c != null && c.parentId != 0 && category(c.parentId).parentId != 0) {
            c = category(c.parentId);
        }
        return c == null ? 0 : c.id;
    }

    static Paper pastPaper(int id) {
        for (Paper p : PAST_PAPERS) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    static Course course(int id) {
        for (Course c : COURSES) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    static Video video(int id) {
        for (Video v : VIDEOS) {
            if (v.id == id) {
                return v;
            }
        }
        return null;
    }

    static String regionName(int id) {
        for (Region r : REGIONS) {
            if (r.id == id) {
                return r.name;
            }
        }
        return "";
    }

    static String examTypeName(int id) {
        for (ExamType t : EXAM_TYPES) {
            if (t.id == id) {
                return t.name;
            }
        }
        return "";
    }

    static int levelOf(int ability) {
        int level = 1;
        for (int i = 0; i < LEVEL_ABILITY.length; i++) {
            if (ability >= LEVEL_ABILITY[i]) {
                level = i + 1;
            }
        }
        return level;
    }

    static int nextLevelAbility(int ability) {
        int level = levelOf(ability);
        return level < LEVEL_ABILITY.length ? LEVEL_ABILITY[level] : LEVEL_ABILITY[LEVEL_ABILITY.length - 1];
    }

    static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    static String time(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    // ---------------------------------------------------------------- state built from requests

    /** One answer as sent: mode 1 exercise, 2 checkpoint test, 3 speed training, 4 past paper, 5 mock exam,
     *  6 regional test, 7 wrong-question redo. */
    static final class Answer {
        int questionId, chosen, withTime, mode, session;
        boolean right;
        long time;
    }

    /** A run through a paper, a checkpoint test or a speed training: its questions and answers. */
    static final class Session {
        int id, mode, paperId, categoryId, checkPoint, withTime;
        int[] questions;
        boolean finished;
        int gotAbility, gotCredit;
        long begin;
        final Map<Integer, Answer> answers = new LinkedHashMap<>();
    }

    static final class Favorite {
        int id, type, objectId;
        long time;
    }

    static final class Address {
        int id, provinceId, cityId, districtId, isDefault;
        String receiver, mobile, provinceName, cityName, districtName, street;
    }

    static final class Order {
        String outTradeNo;
        int buyClass, objectId, addressId;
        String amount, title;
        boolean paid;
    }

    static final class Feedback {
        int id;
        long time;
        String content;
        int type;
        final List<String> images = new ArrayList<>();
        String audio;
    }

    static final class User {
        int id;
        boolean anonymous;
        String phone, psd, petName = "", headPortrait = "", token, uuid;
        int districtId, examTypeId, ability, credit, shownLevel = 1, reportRanking;
        String pushToken = "", adminZone = "";
        final List<Answer> answers = new ArrayList<>();
        final Map<Integer, Favorite> favorites = new LinkedHashMap<>();
        final Set<Integer> wrongRemoved = new LinkedHashSet<>();
        final Map<Integer, Session> sessions = new LinkedHashMap<>();
        final Set<String> passed = new LinkedHashSet<>();
        final Set<String> visitDays = new LinkedHashSet<>();
        final Set<String> shareDays = new LinkedHashSet<>();
        final Set<String> prizesTaken = new LinkedHashSet<>();
        final Map<Integer, Integer> playPosition = new HashMap<>();
        final Set<Integer> viewedAll = new LinkedHashSet<>();
        final Set<Integer> owned = new LinkedHashSet<>();
        final List<Address> addresses = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final List<Feedback> feedback = new ArrayList<>();
        boolean mockSignedUp;
        int mockPostsId;

        int level() {
            return levelOf(ability);
        }
    }

    final Map<String, User> byPhone = new LinkedHashMap<>();
    final Map<String, User> byToken = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final java.util.Random random = new java.util.Random();
    int nextId = 1000;

    User newUser(boolean anonymous) {
        User u = new User();
        u.id = ++nextId;
        u.anonymous = anonymous;
        issueToken(u);
        return u;
    }

    /** Gives the user a fresh token; the old one turns stale. */
    void issueToken(User u) {
        if (u.token != null) {
            byToken.remove(u.token);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(u.token, u);
    }

    String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("examserver: SMS code " + code + " to " + phone); // the stand-in's SMS gateway
        return code;
    }

    /** A logged-in account's daily visit counts as its check-in for the day. */
    void visit(User u) {
        if (!u.anonymous) {
            u.visitDays.add(day(System.currentTimeMillis()));
        }
    }

    Session newSession(User u, int mode, int[] questions) {
        Session s = new Session();
        s.id = ++nextId;
        s.mode = mode;
        s.questions = questions;
        s.begin = System.currentTimeMillis();
        u.sessions.put(s.id, s);
        return s;
    }

    /** Records an answer, scores it with the data set, and grows ability (right 5, wrong 1). */
    Answer record(User u, Question q, int chosen, int withTime, int mode, Session s) {
        Answer a = new Answer();
        a.questionId = q.id;
        a.chosen = chosen;
        a.right = q.isRight(chosen);
        a.withTime = Math.max(1, withTime);
        a.mode = mode;
        a.session = s == null ? 0 : s.id;
        a.time = System.currentTimeMillis();
        u.answers.add(a);
        if (!a.right) {
            u.wrongRemoved.remove(q.id);
        }
        u.ability += a.right ? 5 : 1;
        if (s != null) {
            s.answers.put(q.id, a);
        }
        return a;
    }

    static int answeredToday(User u) {
        String today = day(System.currentTimeMillis());
        int n = 0;
        for (Answer a : u.answers) {
            if (day(a.time).equals(today)) {
                n++;
            }
        }
        return n;
    }
}
