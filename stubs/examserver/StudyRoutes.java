/*
 * Part of ExamServer, the stand-in for the app's REST server: practise (category tree, checkpoints,
 * questions, answers, checkpoint tests, speed training), past papers, the mock exam with its sign-up,
 * the regional test, answer sheets, report cards, favourites, wrong questions, learning records,
 * question search and personal reports. Everything is worked out from the answers users sent.
 */
package examserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import examserver.ExamData.Answer;
import examserver.ExamData.Paper;
import examserver.ExamData.Question;
import examserver.ExamData.Session;
import examserver.ExamData.User;
import examserver.ExamServer.Call;
import examserver.ExamServer.Reject;

import static examserver.ExamServer.m;

final class StudyRoutes {

    static final int EXERCISE = 1, CHECKPOINT_TEST = 2, QUICK = 3, ACTUAL = 4, MOCK = 5, FEATURE = 6, WRONG_REDO = 7;
    private static final String[] MODE_NAMES = {"", "专项练习", "关卡测试", "速度训练", "真题测试", "模拟考试", "特色题测评", "错题重做"};

    /** When the mock exam begins (ExamServer.scheduleMockExam); it lasts MOCK_EXAM.limitSeconds. */
    static volatile long mockBegin = System.currentTimeMillis() + 60000L;

    private StudyRoutes() {
    }

    static void register(final ExamServer s) {
        final ExamData d = s.data;

        // ------------------------------------------------------------ practise tree and checkpoints
        ExamServer.Route index = c -> {
            User u = c.viewer();
            List<Object> tree = new ArrayList<>();
            for (ExamData.Category top : ExamData.children(0)) {
                tree.add(categoryNode(d, u, top));
            }
            int district = u == null ? 0 : u.districtId, type = u == null ? 0 : u.examTypeId;
            return m("CourseAD", m("CourseId", ExamData.COURSES.get(0).id, "FirstPageADURL", c.url("files/ad-course.png"),
                    "HrefUrl", ""), "BannerADList", new ArrayList<Object>(),
                    "ExamChoose", AccountRoutes.examChoose(district, type), "NewsList", new ArrayList<Object>(),
                    "QuestionCategoryList", tree);
        };
        s.on("Exercise/ExamQS20190523", index);
        s.on("Exercise/ExamQS20181016", index);
        s.on("Exercise/ExamQuestionCategoryListUpdate", c -> {
            User u = c.viewer();
            ExamData.Category cat = ExamData.category(c.num("CategoryId", 0));
            if (cat == null) {
                throw new Reject(0, "没有这个分类");
            }
            int root = ExamData.rootOf(cat.id);
            return m("CategoryId", cat.id, "CategoryName", cat.name, "ParentCategoryId", cat.parentId,
                    "DoesQuestionAmount", doneIn(u, cat.id), "TotalAmount", ExamData.questionsOf(cat.id).size(),
                    "Accuracy", accuracyIn(u, cat.id), "ParentCategoryAccuracy", accuracyIn(u, root),
                    "Position", c.str("Position"));
        });
        s.on("Exercise/RemindGuideCollect", c -> {
            c.viewer();
            return null;
        });
        s.on("Exercise/Checkpoint", c -> {
            User u = c.viewer();
            int leaf = leaf(c);
            List<Object> list = new ArrayList<>();
            int passed = 0;
            boolean open = true;
            for (int ordinal : ordinals(leaf)) {
                boolean done = u != null && u.passed.contains(leaf + ":" + ordinal);
                int status = done ? 10 : open ? 0 : -2;
                open = done;
                passed += done ? 1 : 0;
                list.add(m("CheckPointOrdinal", ordinal, "CheckPointStatus", status, "CheckPointId", checkPointId(leaf, ordinal),
                        "RefuseMsg4Exercise", status == -2 ? "前面关卡未完成不能解锁本关" : ""));
            }
            return m("CheckPointAmout", list.size(), "CheckPointInfoList", list, "ThroughCheckpointCount", passed);
        });
        s.on("Exercise/ExamQuestionGet", c -> {
            User u = c.user();
            int leaf = leaf(c), ordinal = c.num("CheckPoint", 1);
            List<Question> qs = checkpointQuestions(leaf, ordinal);
            if (qs.isEmpty() || ordinal >= ExamData.TEST_CHECKPOINT) {
                throw new Reject(-53, "暂无题目", m());
            }
            checkOpen(u, leaf, ordinal);
            Question next = qs.get(0);
            for (Question q : qs) {
                if (!answeredRight(u, q.id, EXERCISE)) {
                    next = q;
                    break;
                }
            }
            Map<String, Object> out = question(d, u, next, qs.indexOf(next) + 1, null);
            out.put("CheckPointId", checkPointId(leaf, ordinal));
            out.put("CurrentSerialNumber", qs.indexOf(next) + 1);
            out.put("QueAmount", qs.size());
            out.put("TotalAmount", ExamData.questionsOf(leaf).size());
            out.put("DoesQuestionAmount", doneIn(u, leaf));
            return out;
        });
        s.on("Exercise/AnswerQuestion", c -> {
            User u = c.user();
            Question q = questionParam(c);
            Answer a = d.record(u, q, c.num("ChooseAnswerId", 0), c.num("WithTime", 1), EXERCISE, null);
            int cp = c.num("CheckPointId", 0), leaf = cp / 1000, ordinal = cp % 1000;
            if (leaf == 0) {
                leaf = q.categoryId;
                ordinal = (questionsIndex(leaf, q.id) / ExamData.CHECKPOINT_SIZE) + 1;
            }
            boolean all = true;
            for (Question x : checkpointQuestions(leaf, ordinal)) {
                all &= answeredRight(u, x.id, EXERCISE);
            }
            if (all) {
                u.passed.add(leaf + ":" + ordinal);
            }
            return m("IsRight", a.right ? 1 : 0, "CheckPointStatus", all ? 10 : 0);
        });
        s.on("Question/QSInfoGetById2018", c -> {
            User u = c.user();
            List<Integer> list = viewList(u, c.num("QSViewModule", 0));
            int ordinal = c.num("QSOrdinal", 0);
            Question q = ordinal >= 0 && ordinal < list.size() ? ExamData.question(list.get(ordinal)) : questionParam(c);
            Map<String, Object> out = question(d, u, q, ordinal + 1, lastAnswer(u, q.id));
            out.put("QueAmount", Math.max(1, list.size()));
            return out;
        });

        // ------------------------------------------------------------ checkpoint test
        s.on("Test/ExamQuestionGet", c -> {
            User u = c.user();
            int leaf = leaf(c), ordinal = c.num("CheckPoint", ExamData.TEST_CHECKPOINT);
            checkOpen(u, leaf, ordinal);
            List<Question> qs = checkpointQuestions(leaf, ordinal);
            if (qs.isEmpty()) {
                throw new Reject(-53, "暂无题目");
            }
            Session ss = d.newSession(u, CHECKPOINT_TEST, ids(qs));
            ss.categoryId = leaf;
            ss.checkPoint = ordinal;
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < qs.size(); i++) {
                Map<String, Object> q = question(d, u, qs.get(i), i + 1, null);
                q.put("CheckPointId", checkPointId(leaf, ordinal));
                out.add(q);
            }
            return out;
        });
        s.on("Test/AnswerQuestion", c -> {
            User u = c.user();
            int cp = c.num("CheckPointId", 0);
            Session ss = latest(u, CHECKPOINT_TEST, cp / 1000, cp % 1000);
            Question q = questionParam(c);
            inSession(ss, q);
            d.record(u, q, c.num("ChooseAnswerId", 0), c.num("WithTime", 1), CHECKPOINT_TEST, ss);
            return null;
        });
        s.on("Test/TestResult20181109", c -> {
            User u = c.user();
            int cp = c.num("CheckPointId", 0);
            Session ss = latest(u, CHECKPOINT_TEST, cp / 1000, cp % 1000);
            int right = rightCount(ss);
            boolean pass = right * 100 >= ss.questions.length * 60;
            finish(d, u, ss);
            if (pass) {
                u.passed.add(ss.categoryId + ":" + ss.checkPoint);
            }
            Map<String, Object> out = levelPart(u, abilityOf(ss));
            out.putAll(m("GetCredit", ss.gotCredit, "WithTime", (long) ss.withTime, "AnswerAmount", ss.answers.size(),
                    "AnswerRightAmount", right, "QSSumAmout", ss.questions.length,
                    "RefuseMsg4NextCheckPoint", pass ? "" : "正确率达到60%才能通过本关", "VideoADList", videoAds(c)));
            return out;
        });

        // ------------------------------------------------------------ speed training
        s.on("QuickExe/QSList", c -> {
            User u = c.user();
            int cat = c.num("CategoryId", 0);
            List<Question> qs = new ArrayList<>(ExamData.questionsOf(cat));
            if (qs.isEmpty()) {
                throw new Reject(-53, "暂无题目");
            }
            Collections.shuffle(qs, d.random);
            qs = qs.subList(0, Math.min(5, qs.size()));
            Session ss = d.newSession(u, QUICK, ids(qs));
            ss.categoryId = cat;
            List<Object> list = questions(d, u, ss, false, -1);
            return m("QuickExeId", ss.id, "QSList", list, "QuickExerciseQSList", list, "TotalAmount", qs.size(),
                    "CategoryNoteName", cat == 0 ? "综合" : ExamData.category(cat).name);
        });
        s.on("QuickExe/AnswerQuestion", c -> answer(d, c, session(c, "QuickExeId", QUICK)));
        s.on("QuickExe/AnswerSheet", c -> sheet(session(c, "QuickExeId", QUICK)));
        s.on("QuickExe/ReportCard20181109", c -> {
            User u = c.user();
            Session ss = session(c, "QuickExeId", QUICK);
            finish(d, u, ss);
            Map<String, Object> out = levelPart(u, abilityOf(ss));
            out.putAll(m("SumWithTime", ss.withTime, "AnswerAmount", ss.answers.size(), "QSSumAmout", ss.questions.length,
                    "AnswerRightAmount", rightCount(ss), "CategoryNoteName",
                    ss.categoryId == 0 ? "综合" : ExamData.category(ss.categoryId).name,
                    "ResultAnalysisByCategory", sheetItems(ss), "VideoADList", videoAds(c)));
            return out;
        });
        s.on("QuickExe/QSAnalysis", c -> {
            Session ss = session(c, "QuickExeId", QUICK);
            List<Object> list = questions(d, c.user(), ss, true, c.num("AnalysisType", 1));
            return m("QuickExeId", ss.id, "QSList", list, "QuickExerciseQSList", list, "TotalAmount", list.size());
        });

        // ------------------------------------------------------------ past papers
        s.on("ActualQS/TestPage", c -> {
            User u = c.viewer();
            int type = c.num("ExamTypeID", u == null ? 1 : Math.max(1, u.examTypeId));
            List<Object> list = new ArrayList<>();
            for (Paper p : ExamData.PAST_PAPERS) {
                if (p.examTypeId == type) {
                    list.add(m("ActualQueId", p.id, "ActualQueTitle", p.title, "ExamTypeID", p.examTypeId,
                            "ExamYear", p.year, "RemindLittleRedDot", 0));
                }
            }
            List<Object> types = AccountRoutes.examTypes(u);
            if (u != null && u.districtId == ExamData.REGIONAL_TEST.regionId) {
                // the regional test's tab (type 0) for its region's users
                types.add(1, m("ExamTypeID", 0, "ExamTypeName", ExamData.regionName(u.districtId) + "区情"));
            }
            return m("ExamChoose", AccountRoutes.examChoose(u == null ? 0 : u.districtId, type), "ActualQSList", list,
                    "ExamTypeList", types);
        });
        s.on("ActualQS/Index4MockExamStatus", c -> mockExamInfo(c.viewer()));
        s.on("ActualQS/List", c -> {
            User u = c.viewer();
            int type = c.num("ExamTypeID", 1), zone = c.num("AdminZoneId", -1);
            List<Object> list = new ArrayList<>();
            for (Paper p : ExamData.PAST_PAPERS) {
                if (p.examTypeId == type && (zone <= 0 || p.regionId == 0 || p.regionId == zone)) {
                    ExamData.Favorite f = u == null ? null : favoriteOf(u, 2, p.id);
                    list.add(m("ActualQueTitle", p.title, "ActualQueId", p.id, "FavoriteID", f == null ? 0 : f.id,
                            "RemindLittleRedDot", 0, "ExamYear", p.year, "EnableExercise", 1, "RefuseMsg4Exercise", "",
                            "NeedlevelNumber", 1));
                }
            }
            return m("Title", ExamData.examTypeName(type) + "历年真题", "ActualQSList", list);
        });
        s.on("ActualQS/AnswerExplain", c -> {
            Paper p = paper(c);
            return m("ExplainTitle", p.title, "Describe", "共" + p.questions.length + "道题，交卷后可查看成绩和解析。",
                    "TimeLimitDescribe", "限时" + p.limitSeconds / 60 + "分钟", "TimeLimitValue", p.limitSeconds / 60,
                    "ButtonDescribe", "开始答题");
        });
        s.on("ActualQS/QSList", c -> {
            User u = c.user();
            Paper p = paper(c);
            Session ss = u.sessions.get(c.num("MockExamId", 0));
            if (ss == null || ss.mode != ACTUAL || ss.paperId != p.id || ss.finished) {
                ss = d.newSession(u, ACTUAL, p.questions);
                ss.paperId = p.id;
            }
            return paperQuestions(d, u, ss, false, -1);
        });
        s.on("ActualQS/AnswerQuestion", c -> answer(d, c, session(c, "MockExamId", ACTUAL)));
        s.on("ActualQS/AnswerSheet", c -> sheet(session(c, "MockExamId", ACTUAL)));
        s.on("ActualQS/ReportCard20181109", c -> {
            User u = c.user();
            Session ss = session(c, "MockExamId", ACTUAL);
            finish(d, u, ss);
            Paper p = ExamData.pastPaper(ss.paperId);
            double score = score(ss);
            return m("CourseADList", new ArrayList<Object>(), "VideoADList", videoAds(c), "WithTime", ss.withTime,
                    "LimitTime", p.limitSeconds, "PassScoreTitle", "历年进面分数线", "AnswerAmount", ss.answers.size(),
                    "AchievementDescribe", "击败了" + beat(d, ACTUAL, ss.paperId, score) + "%的考生",
                    "AchievementPercentage", beat(d, ACTUAL, ss.paperId, score), "Credit", u.credit,
                    "MockScore", score, "Achievement", score >= 60 ? "良好" : "继续加油", "GetCredit", ss.gotCredit,
                    "QSSumAmout", ss.questions.length, "AnswerRightAmount", rightCount(ss),
                    "PassScoreList", java.util.Arrays.asList(m("PassingScoreDescription", "进面参考分", "PassingScore", "60")),
                    "MockResultAnalysis1st", analysis(ss, true), "MockResultAnalysis2nd", analysis(ss, false));
        });
        s.on("ActualQS/QSAnalysis", c -> {
            Session ss = session(c, "MockExamId", ACTUAL);
            return paperQuestions(d, c.user(), ss, true, c.num("AnalysisType", 1));
        });

        // ------------------------------------------------------------ mock exam and its sign-up
        s.on("SignUp/FirstPage", c -> {
            mockParam(c);
            return mockInfo(d, c);
        });
        s.on("SignUp/SecondPage", c -> {
            User u = c.user();
            mockParam(c);
            return m("ExamBaseInfo", mockInfo(d, c), "AdminZoneId", u.districtId, "AdminZoneNodeId", u.districtId,
                    "AdminZoneRootId", u.districtId, "CurrentAdminZoneId", u.districtId, "SignUpNumber", signedUp(d).size(),
                    "RecruitAgencyList", agencies(u.districtId), "EmployerList", new ArrayList<Object>(),
                    "RecruitPostsList", new ArrayList<Object>());
        });
        s.on("SignUp/SecondPageAgencyList", c -> {
            c.user();
            mockParam(c);
            return agencies(c.num("AdminZoneId", 0));
        });
        s.on("SignUp/SecondPageEmpPostsList", c -> {
            User u = c.user();
            mockParam(c);
            int agency = c.num("AgencyId", 0);
            List<Object> posts = new ArrayList<>();
            for (int i = 1; i <= 2; i++) {
                posts.add(m("EmployerId", agency * 10 + 1, "PostsId", agency * 10 + i, "PostsName", "综合管理岗" + i,
                        "IsSelected", u.mockPostsId == agency * 10 + i ? 1 : 0));
            }
            return m("EmployerList", java.util.Arrays.asList(m("EmployerId", agency * 10 + 1, "EmployerName",
                    agencyName(agency) + "办公室")), "RecruitPostsList", posts);
        });
        s.on("SignUp/SignUpEndPage2018", c -> {
            User u = c.user();
            mockParam(c);
            if (!u.mockSignedUp && System.currentTimeMillis() >= mockBegin) {
                throw new Reject(0, "报名已截止");
            }
            if (!u.mockSignedUp) {
                u.mockSignedUp = true;
                u.mockPostsId = c.num("PostsId", 0);
            }
            Map<String, Object> out = mockInfo(d, c);
            out.putAll(m("WeChatInviteDescribe", "邀请好友一起参加模拟考试", "QRCodesURl", c.url("files/qrcode.png"),
                    "WeChatNO", "kaolakaoshi", "WeChatGuide", "添加微信号获取考试提醒"));
            return out;
        });
        s.on("MockExam/Prepare", c -> {
            User u = c.user();
            signedUpOrReject(u, c);
            Map<String, Object> out = mockInfo(d, c);
            String today = ExamData.day(System.currentTimeMillis());
            out.putAll(m("ExamCountDown", mockCountDown(), "EnterExamRoomEarlyTime", 30, "EnterExamRoomLastTime", 30,
                    "ServiceBeginTime", today + "T09:00:00", "ServiceEndTime", today + "T18:00:00",
                    "Explain1st", "开考前{30}分钟可进入考场，开考{30}分钟后禁止进入",
                    "Explain2nd", "客服时间{09:00}至{18:00}", "WeChatNO", "kaolakaoshi"));
            return out;
        });
        s.on("MockExam/ExamRoomDivision", c -> {
            User u = c.user();
            signedUpOrReject(u, c);
            List<Object> students = new ArrayList<>();
            for (User x : signedUp(d)) {
                students.add(m("IsOneself", x == u ? 1 : 0, "StuName", x.petName, "HeadPortrait", x.headPortrait));
            }
            return m("ExamRoom", "第1考场", "ExamCountDown", mockCountDown(), "ExamStudentList", students);
        });
        s.on("MockExam/QSList", c -> {
            User u = c.user();
            signedUpOrReject(u, c);
            Session ss = mockSession(u);
            if (ss == null) {
                ss = d.newSession(u, MOCK, ExamData.MOCK_EXAM.questions);
                ss.paperId = ExamData.MOCK_EXAM.id;
            } else if (ss.finished) {
                throw new Reject(0, "你已交卷");
            }
            return paperQuestions(d, u, ss, false, -1);
        });
        s.on("MockExam/AnswerQuestion", c -> {
            User u = c.user();
            mockParam(c);
            Session ss = mockSession(u);
            if (ss == null || ss.finished) {
                throw new Reject(0, ss == null ? "请先进入考场" : "你已交卷");
            }
            return answer(d, c, ss);
        });
        s.on("MockExam/AnswerSheet", c -> {
            User u = c.user();
            mockParam(c);
            Session ss = mockSession(u);
            if (ss == null) {
                throw new Reject(0, "请先进入考场");
            }
            return sheet(ss);
        });
        s.on("MockExam/ReportCard20181109", c -> {
            User u = c.user();
            mockParam(c);
            Session ss = mockSession(u);
            if (ss == null) {
                throw new Reject(0, "你没有参加本次模拟考试");
            }
            finish(d, u, ss);
            double score = score(ss);
            int rank = 1;
            for (User x : signedUp(d)) {
                Session xs = mockSession(x);
                if (x != u && xs != null && xs.finished && score(xs) > score) {
                    rank++;
                }
            }
            return m("ExamSignId", ss.id, "Credit", u.credit, "GetCredit", ss.gotCredit, "WithTime", ss.withTime,
                    "TotalAmount", ss.questions.length, "WrongQSCount", ss.questions.length - rightCount(ss),
                    "Category2ndStatisticsList", statistics(ss, false), "Category1stStatisticsList", statistics(ss, true),
                    "ExamResult", m("EmployerName", agencyName(u.mockPostsId / 10) + "办公室", "ExamNumber", 10000 + u.id,
                            "Score", score, "ScoreRanking", rank, "PostsId", u.mockPostsId,
                            "PostsName", u.mockPostsId == 0 ? "" : "综合管理岗" + u.mockPostsId % 10),
                    "CourseADList", new ArrayList<Object>(), "VideoADList", videoAds(c));
        });
        s.on("MockExam/QSAnalysis", c -> {
            User u = c.user();
            mockParam(c);
            Session ss = mockSession(u);
            if (ss == null || !ss.finished) {
                throw new Reject(0, "交卷后才能查看解析");
            }
            return paperQuestions(d, u, ss, true, c.num("AnalysisType", 1));
        });

        // ------------------------------------------------------------ regional test
        s.on("FeatureQS/Index2018", c -> {
            User u = c.viewer();
            Paper p = ExamData.REGIONAL_TEST;
            return m("FeatureQSDescription", p.title + "：" + ExamData.regionName(p.regionId) + "考生专属练习，共"
                            + p.questions.length + "道题",
                    "IntroductionList", java.util.Arrays.asList("题目来自" + ExamData.regionName(p.regionId) + "历年考试",
                            "限时" + p.limitSeconds / 60 + "分钟", "交卷后可查看成绩和解析"),
                    "IsOpen", u != null && u.districtId == p.regionId ? 1 : 0);
        });
        s.on("FeatureQS/QSList", c -> {
            User u = c.user();
            Session ss = d.newSession(u, FEATURE, ExamData.REGIONAL_TEST.questions);
            ss.paperId = ExamData.REGIONAL_TEST.id;
            List<Object> list = questions(d, u, ss, false, -1);
            return m("QSList", list, "FeatureQSList", list, "TotalAmount", list.size(), "FeaExeId", ss.id,
                    "QSCategoryList", sections(ss));
        });
        s.on("FeatureQS/AnswerQuestion", c -> answer(d, c, session(c, "FeaExeId", FEATURE)));
        s.on("FeatureQS/AnswerSheet", c -> sheet(session(c, "FeaExeId", FEATURE)));
        s.on("FeatureQS/ReportCard2018", c -> {
            User u = c.user();
            Session ss = session(c, "FeaExeId", FEATURE);
            finish(d, u, ss);
            List<Object> byCategory = new ArrayList<>();
            for (Object o : analysis(ss, true)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> row = (Map<String, Object>) o;
                row.put("AnswerAmount", row.get("TotalAmount"));
                row.put("QSAnswerResult", sheetItems(ss, (Integer) row.get("CategoryId")));
                byCategory.add(row);
            }
            Map<String, Object> out = levelPart(u, abilityOf(ss));
            out.putAll(m("FeaQSSumAmout", ss.questions.length, "AnswerAmount", ss.answers.size(),
                    "AnswerRightAmount", rightCount(ss), "SumWithTime", ss.withTime, "ResultAnalysisByCategory", byCategory));
            return out;
        });
        s.on("FeatureQS/QSAnalysis", c -> {
            Session ss = session(c, "FeaExeId", FEATURE);
            List<Object> list = questions(d, c.user(), ss, true, c.num("AnalysisType", 1));
            return m("QSList", list, "FeatureQSList", list, "TotalAmount", list.size(), "FeaExeId", ss.id,
                    "QSCategoryList", sections(ss));
        });

        // ------------------------------------------------------------ favourites
        s.on("Mine/Favorite", c -> {
            User u = c.user();
            int id = c.num("FavoriteId", 0), type = c.num("FavoriteType", 1), object = c.num("ObjectId", 0);
            ExamData.Favorite f = id > 0 ? u.favorites.get(id) : favoriteOf(u, type, object);
            if (f != null) {
                u.favorites.remove(f.id);
                return m("FavoriteId", 0);
            }
            if (type == 1 ? ExamData.question(object) == null : ExamData.pastPaper(object) == null) {
                throw new Reject(0, "收藏的内容不存在");
            }
            f = new ExamData.Favorite();
            f.id = ++d.nextId;
            f.type = type;
            f.objectId = object;
            f.time = System.currentTimeMillis();
            u.favorites.put(f.id, f);
            return m("FavoriteId", f.id);
        });
        s.on("Mine/FavoriteList", c -> {
            User u = c.user();
            List<Object> all = new ArrayList<>();
            List<ExamData.Favorite> favs = new ArrayList<>(u.favorites.values());
            Collections.reverse(favs);
            for (ExamData.Favorite f : favs) {
                Question q = f.type == 1 ? ExamData.question(f.objectId) : null;
                Paper p = f.type == 1 ? null : ExamData.pastPaper(f.objectId);
                all.add(m("RemindLittleRedDot", 0, "FavoriteId", f.id, "FavoriteType", f.type, "ObjectId", f.objectId,
                        "FavoriteTitle", q != null ? q.content : p.title, "FavoriteDate", ExamData.day(f.time),
                        "Describe", q != null ? ExamData.category(q.categoryId).name : p.questions.length + "道题"));
            }
            return m("FavoriteInfoList", page(c, all), "TotalPage", pages(c, all.size()));
        });

        // ------------------------------------------------------------ wrong questions
        s.on("Mine/WrongQS2018", c -> {
            User u = c.user();
            List<Object> stats = new ArrayList<>();
            Map<String, Object> out = m("WrongQSSumAmount", wrongIds(u, 0).size(), "QSCategory1stList", stats);
            out.put("ResultList0", wrongRows(d, u, wrongIds(u, 0)));
            stats.add(m("CategoryId", 0, "CategoryName", "最近错题", "WrongQSAmount", wrongIds(u, 0).size(),
                    "WrongQSSumAmount", wrongIds(u, 0).size(), "TotalPage", pages(c, wrongIds(u, 0).size())));
            int i = 1;
            for (ExamData.Category root : sectionsAll()) {
                List<Integer> ids = wrongIds(u, root.id);
                stats.add(m("CategoryId", root.id, "CategoryName", root.name, "WrongQSAmount", ids.size(),
                        "WrongQSSumAmount", ids.size(), "TotalPage", pages(c, ids.size())));
                if (i <= 5) {
                    out.put("ResultList" + i++, wrongRows(d, u, ids));
                }
            }
            return out;
        });
        s.on("Mine/WrongQS1st", c -> {
            User u = c.user();
            List<Object> stats = new ArrayList<>();
            for (ExamData.Category root : sectionsAll()) {
                List<Integer> ids = wrongIds(u, root.id);
                stats.add(m("CategoryId", root.id, "CategoryName", root.name, "WrongQSAmount", ids.size(),
                        "WrongQSSumAmount", ids.size(), "TotalPage", pages(c, ids.size())));
            }
            return m("WrongQSStatisticsList", stats);
        });
        s.on("Mine/WrongQSList", c -> {
            User u = c.user();
            List<Integer> ids = wrongIds(u, c.num("CategoryRootId", 0));
            List<Object> rows = wrongRows(d, u, ids);
            return m("WrongQSAmount", ids.size(), "WrongQSSumAmount", wrongIds(u, 0).size(), "TotalPage", pages(c, ids.size()),
                    "ResultList", page(c, rows), "Position", c.num("Position", 0));
        });
        s.on("Mine/WrongQS3rd", c -> {
            User u = c.user();
            List<Object> list = new ArrayList<>();
            int i = 1;
            for (int id : wrongIds(u, c.num("Category3rdId", 0))) {
                list.add(question(d, u, ExamData.question(id), i++, lastAnswer(u, id)));
            }
            return m("QueAmount", list.size(), "WrongQSList", list);
        });
        s.on("Mine/WrongQSInfoGetById", c -> {
            User u = c.user();
            List<Integer> book = wrongIds(u, c.num("CategoryRootId", 0));
            int ordinal = c.num("QSOrdinal", -1);
            Question q = ordinal >= 0 && ordinal < book.size() ? ExamData.question(book.get(ordinal)) : questionParam(c);
            if (!wrongIds(u, 0).contains(q.id)) {
                throw new Reject(0, "该题已不在错题本中");
            }
            return question(d, u, q, 1, null);
        });
        s.on("Mine/WrongQSAnswerQuestion", c -> {
            User u = c.user();
            Question q = questionParam(c);
            Answer a = d.record(u, q, c.num("ChooseAnswerId", 0), c.num("WithTime", 1), WRONG_REDO, null);
            if (a.right) {
                u.wrongRemoved.add(q.id);
            }
            return m("IsRight", a.right ? 1 : 0);
        });
        ExamServer.Route deleteWrong = c -> {
            User u = c.user();
            Question q = questionParam(c);
            u.wrongRemoved.add(q.id);
            return null;
        };
        s.on("Mine/WrongQSDelete", deleteWrong);
        s.on("Mine/WrongQSDelete2018", deleteWrong);
        s.on("Mine/WrongQSDeleteAll", c -> {
            User u = c.user();
            u.wrongRemoved.addAll(wrongIds(u, c.num("CategoryRootId", 0)));
            return null;
        });

        // ------------------------------------------------------------ learning records
        s.on("Mine/LearningLog2018Recently", c -> {
            User u = c.user();
            List<Object> rows = new ArrayList<>();
            int right = 0, time = 0;
            for (int i = u.answers.size() - 1; i >= 0; i--) {
                Answer a = u.answers.get(i);
                right += a.right ? 1 : 0;
                time += a.withTime;
                rows.add(m("QuestionId", a.questionId, "QueContent", ExamData.question(a.questionId).content,
                        "ExerciseMode", logMode(a.mode), "QSComeFrom", MODE_NAMES[a.mode], "AnswerTime", ExamData.time(a.time),
                        "AnswerTime4View", ExamData.day(a.time)));
            }
            return m("SummaryData", m("DoneTotalAmount", u.answers.size(), "LearningTime", time,
                    "Accuracy", String.valueOf(percent(right, u.answers.size()))), "ListResult", page(c, rows),
                    "TotalPage", pages(c, rows.size()));
        });
        s.on("Mine/LearningLog2018Exercise", c -> {
            User u = c.user();
            List<Object> rows = new ArrayList<>();
            for (int i = u.answers.size() - 1; i >= 0; i--) {
                Answer a = u.answers.get(i);
                if (a.mode != EXERCISE) {
                    continue;
                }
                Question q = ExamData.question(a.questionId);
                rows.add(m("QuestionId", q.id, "QueContent", q.content, "ExerciseMode", a.mode,
                        "CategoryRootId", ExamData.rootOf(q.categoryId), "CategoryNodeId", q.categoryId,
                        "CategoryId", q.categoryId, "QSComeFrom", ExamData.category(q.categoryId).name,
                        "AnswerQSDay", (int) ((System.currentTimeMillis() - a.time) / 86400000L)));
            }
            return m("ListResult", page(c, rows), "TotalPage", pages(c, rows.size()));
        });
        s.on("Mine/LearningLog2018ActualExam", c -> {
            User u = c.user();
            List<Object> rows = new ArrayList<>();
            List<Session> sessions = new ArrayList<>(u.sessions.values());
            Collections.reverse(sessions);
            for (Session ss : sessions) {
                if (!ss.finished || (ss.mode != ACTUAL && ss.mode != MOCK && ss.mode != FEATURE)) {
                    continue;
                }
                Paper p = ss.mode == ACTUAL ? ExamData.pastPaper(ss.paperId) : ss.mode == MOCK ? ExamData.MOCK_EXAM
                        : ExamData.REGIONAL_TEST;
                rows.add(m("ExerciseId", ss.paperId, "ExerciseTitle", p.title, "ActualQueMockExamId", ss.id,
                        "QSSumAmout", ss.questions.length, "AnswerRightAmount", rightCount(ss), "MockScore", score(ss),
                        "WithTime", ss.withTime, "LimitTime", p.limitSeconds, "ExerciseMode", logMode(ss.mode),
                        "BeginTime4View", ExamData.day(ss.begin), "BeginTime", ExamData.time(ss.begin)));
            }
            return m("ListResult", page(c, rows), "TotalPage", pages(c, rows.size()));
        });
        s.on("Mine/LearningLog", c -> {
            User u = c.user();
            int time = 0;
            for (Answer a : u.answers) {
                time += a.withTime;
            }
            return m("DoneTotalAmount", u.answers.size(), "LearningTime", time / 60,
                    "LastExerciseMonth", u.answers.isEmpty() ? "" : ExamData.day(u.answers.get(u.answers.size() - 1).time).substring(0, 7),
                    "LastActualMonth", "", "ExerciseLearningList", new ArrayList<Object>(),
                    "ActualExerciseLogList", new ArrayList<Object>());
        });

        // ------------------------------------------------------------ search, personal report
        s.on("Search/HotKeyword", c -> {
            c.viewer();
            return c.num("HotKeywordType", 1) == 10 ? java.util.Arrays.asList("行测", "申论", "数量关系")
                    : java.util.Arrays.asList("逻辑", "宪法", "数列");
        });
        s.on("Search/QuestionSearch", c -> {
            c.viewer();
            String key = c.str("Keyword");
            List<Object> rows = new ArrayList<>();
            for (Question q : ExamData.QUESTIONS) {
                if (!key.isEmpty() && (q.content.contains(key) || q.analysis.contains(key)
                        || ExamData.category(q.categoryId).name.contains(key))) {
                    rows.add(m("QuestionId", q.id, "QueContent", q.content, "TotalItems", 1));
                }
            }
            return m("Key", key, "QSList", page(c, rows), "TotalItems", rows.size(), "TotalPages", pages(c, rows.size()));
        });
        s.on("PersonalReport/FreeReport", c -> {
            User u = c.user();
            int time = 0, mine = forecast(u);
            for (Answer a : u.answers) {
                time += a.withTime;
            }
            double best = 0;
            for (Session ss : u.sessions.values()) {
                if (ss.finished && (ss.mode == ACTUAL || ss.mode == MOCK)) {
                    best = Math.max(best, score(ss));
                }
            }
            List<Object> rates = new ArrayList<>();
            for (ExamData.Category root : sectionsAll()) {
                int done = 0, ok = 0;
                for (Answer a : u.answers) {
                    if (ExamData.rootOf(ExamData.question(a.questionId).categoryId) == root.id) {
                        done++;
                        ok += a.right ? 1 : 0;
                    }
                }
                rates.add(m("AccuracyRate", percent(ok, done), "CategoryId", root.id, "CategoryName", root.name,
                        "DoneAmount", done, "DoneRightAmount", ok));
            }
            int lower = 0, higher = 0, others = 0;
            for (User x : d.byPhone.values()) { // the others who answered, by their forecast score
                if (x != u && !x.answers.isEmpty()) {
                    others++;
                    lower += forecast(x) < mine ? 1 : 0;
                    higher += forecast(x) > mine ? 1 : 0;
                }
            }
            int rank = higher + 1, latest = u.reportRanking == 0 ? rank : u.reportRanking; // latest: at the last report
            u.reportRanking = rank;
            return m("FreePersonalReport", m("ForecastScore", String.valueOf(mine),
                    "ForecastTime", ExamData.time(System.currentTimeMillis()), "ForecastScoreNowRanking", rank,
                    "ForecastScoreLatestRanking", latest, "BeatRatio", String.valueOf(percent(lower, others)),
                    "TestHighestScore", String.valueOf(best),
                    "DoneTotalAmount", u.answers.size(), "AccuracyRate", String.valueOf(mine),
                    "ExerciseSumTime", (long) time), "CategoryExerciseQSAccuracyRateList", rates,
                    "VIPMemberInfo", "".equals(ShopRoutes.vipInfo(u).get("EndDate")) ? null : ShopRoutes.vipInfo(u),
                    "VIPMemberPriceList", ShopRoutes.vipPrices());
        });
        s.on("PersonalReport/VIPReport", c -> {
            User u = c.user();
            throw new Reject(0, "开通VIP会员后才能查看VIP报告", m("VIPMemberInfo", ShopRoutes.vipInfo(u),
                    "VIPMemberPriceList", ShopRoutes.vipPrices()));
        });
        s.on("PersonalReport/VIPReportPriceList", c -> {
            c.viewer();
            return ShopRoutes.vipPrices();
        });
    }

    // ---------------------------------------------------------------- helpers

    /** The ExerciseMode the learning record lists read: 1-3 practice, 50 past paper, 60 mock exam. */
    private static int logMode(int mode) {
        return mode == ACTUAL ? 50 : mode == MOCK ? 60 : mode;
    }

    static Map<String, Object> mockExamInfo(User u) {
        int status;
        Session ss = u == null ? null : mockSession(u);
        if (u == null || u.anonymous) {
            status = 0;
        } else if (ss != null && ss.finished) {
            status = 31;
        } else if (mockCountDown() < -ExamData.MOCK_EXAM.limitSeconds) {
            status = 30;
        } else if (!u.mockSignedUp) {
            status = mockCountDown() > 0 ? 10 : 20;
        } else {
            status = 19;
        }
        return m("SignUpNumber", 0, "ExamImageURL", "", "MockExamStatus", status, "ExamId", ExamData.MOCK_EXAM.id);
    }

    /** Questions (newest wrong first) the user answered wrong and has not removed, under a category (0 = all). */
    static List<Integer> wrongIds(User u, int categoryId) {
        List<Integer> ids = new ArrayList<>();
        for (int i = u.answers.size() - 1; i >= 0; i--) {
            Answer a = u.answers.get(i);
            Question q = ExamData.question(a.questionId);
            if (!a.right && !ids.contains(q.id) && !u.wrongRemoved.contains(q.id)
                    && (categoryId == 0 || ExamData.isUnder(q.categoryId, categoryId))) {
                ids.add(q.id);
            }
        }
        return ids;
    }

    private static List<Object> wrongRows(ExamData d, User u, List<Integer> ids) {
        List<Object> rows = new ArrayList<>();
        for (int id : ids) {
            Question q = ExamData.question(id);
            int count = 0;
            long last = 0;
            for (Answer a : u.answers) {
                if (a.questionId == id && !a.right) {
                    count++;
                    last = a.time;
                }
            }
            ExamData.Category root = ExamData.category(ExamData.rootOf(q.categoryId));
            rows.add(m("QuestionId", id, "QueContent", q.content, "WrongCount", count, "LastWrongTime", ExamData.time(last),
                    "LastWrongTime4View", ExamData.day(last), "CategoryRootId", root.id,
                    "CategoryRootFirstLetter", root.name.substring(0, 1), "LittleRedDotChanged", 0, "RemindLittleRedDot", 0));
        }
        return rows;
    }

    private static List<ExamData.Category> sectionsAll() {
        List<ExamData.Category> out = new ArrayList<>();
        for (ExamData.Category top : ExamData.children(0)) {
            out.addAll(ExamData.children(top.id));
        }
        return out;
    }

    private static Map<String, Object> categoryNode(ExamData d, User u, ExamData.Category cat) {
        List<Object> kids = new ArrayList<>();
        for (ExamData.Category k : ExamData.children(cat.id)) {
            kids.add(categoryNode(d, u, k));
        }
        return m("CategoryId", cat.id, "CategoryName", cat.name, "ParentCategoryId", cat.parentId,
                "TotalAmount", ExamData.questionsOf(cat.id).size(), "DoesQuestionAmount", doneIn(u, cat.id),
                "Accuracy", accuracyIn(u, cat.id), "categoryList", kids);
    }

    /** Distinct questions of a category the user answered in exercise mode. */
    private static int doneIn(User u, int categoryId) {
        if (u == null) {
            return 0;
        }
        java.util.Set<Integer> ids = new java.util.HashSet<>();
        for (Answer a : u.answers) {
            if (a.mode == EXERCISE && ExamData.isUnder(ExamData.question(a.questionId).categoryId, categoryId)) {
                ids.add(a.questionId);
            }
        }
        return ids.size();
    }

    private static int accuracyIn(User u, int categoryId) {
        if (u == null) {
            return 0;
        }
        int done = 0, right = 0;
        for (Answer a : u.answers) {
            if (ExamData.isUnder(ExamData.question(a.questionId).categoryId, categoryId)) {
                done++;
                right += a.right ? 1 : 0;
            }
        }
        return percent(right, done);
    }

    /** The forecast score of a user: the share of right answers. */
    private static int forecast(User u) {
        int right = 0;
        for (Answer a : u.answers) {
            right += a.right ? 1 : 0;
        }
        return percent(right, u.answers.size());
    }

    static int percent(int part, int whole) {
        return whole == 0 ? 0 : Math.round(part * 100f / whole);
    }

    private static int leaf(Call c) throws Reject {
        ExamData.Category cat = ExamData.category(c.num("CategoryId", 0));
        if (cat == null || !ExamData.children(cat.id).isEmpty()) {
            throw new Reject(0, "没有这个分类");
        }
        return cat.id;
    }

    /** Exercise checkpoints 1..n of CHECKPOINT_SIZE questions each, a test checkpoint after every third. */
    private static List<Integer> ordinals(int leaf) {
        List<Integer> out = new ArrayList<>();
        int n = ExamData.questionsOf(leaf).size();
        for (int i = 1; i <= (n + ExamData.CHECKPOINT_SIZE - 1) / ExamData.CHECKPOINT_SIZE; i++) {
            out.add(i);
            if (i % 3 == 0) {
                out.add(i / 3 * ExamData.TEST_CHECKPOINT);
            }
        }
        return out;
    }

    /** A test checkpoint (300, 600, ...) holds the questions of the three checkpoints before it. */
    private static List<Question> checkpointQuestions(int leaf, int ordinal) {
        List<Question> all = ExamData.questionsOf(leaf);
        boolean test = ordinal >= ExamData.TEST_CHECKPOINT;
        int from = (test ? ordinal / 100 - 3 : ordinal - 1) * ExamData.CHECKPOINT_SIZE;
        if (ordinal < 1 || from < 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return all.subList(from, Math.min(all.size(), from + (test ? 3 : 1) * ExamData.CHECKPOINT_SIZE));
    }

    private static int questionsIndex(int leaf, int questionId) {
        List<Question> all = ExamData.questionsOf(leaf);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).id == questionId) {
                return i;
            }
        }
        return 0;
    }

    static int checkPointId(int leaf, int ordinal) {
        return leaf * 1000 + ordinal;
    }

    /** A checkpoint opens once every earlier one of its category is passed. */
    private static void checkOpen(User u, int leaf, int ordinal) throws Reject {
        for (int o : ordinals(leaf)) {
            if (o == ordinal) {
                return;
            }
            if (!u.passed.contains(leaf + ":" + o)) {
                throw new Reject(0, "前面关卡未完成不能解锁本关");
            }
        }
        throw new Reject(-53, "暂无题目", m());
    }

    private static boolean answeredRight(User u, int questionId, int mode) {
        for (Answer a : u.answers) {
            if (a.questionId == questionId && a.mode == mode && a.right) {
                return true;
            }
        }
        return false;
    }

    /** The list a question screen steps through (QSViewModule): 1 recent answers, 2 practice answers, 3 favourites. */
    private static List<Integer> viewList(User u, int module) {
        List<Integer> ids = new ArrayList<>();
        for (int i = u.answers.size() - 1; i >= 0 && (module == 1 || module == 2); i--) {
            if (module == 1 || u.answers.get(i).mode == EXERCISE) {
                ids.add(u.answers.get(i).questionId);
            }
        }
        for (ExamData.Favorite f : u.favorites.values()) {
            if (module == 3) {
                ids.add(0, f.objectId); // newest first, as Mine/FavoriteList
            }
        }
        return ids;
    }

    private static Answer lastAnswer(User u, int questionId) {
        for (int i = u.answers.size() - 1; i >= 0; i--) {
            if (u.answers.get(i).questionId == questionId) {
                return u.answers.get(i);
            }
        }
        return null;
    }

    private static Question questionParam(Call c) throws Reject {
        Question q = ExamData.question(c.num("QuestionId", 0));
        if (q == null) {
            throw new Reject(0, "题目不存在");
        }
        return q;
    }

    private static int[] ids(List<Question> qs) {
        int[] out = new int[qs.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = qs.get(i).id;
        }
        return out;
    }

    /** A question as QuestionResp; with an answer its chosen option is marked. */
    static Map<String, Object> question(ExamData d, User u, Question q, int ordinal, Answer answer) {
        List<Object> options = new ArrayList<>();
        for (int i = 0; i < q.options.length; i++) {
            options.add(m("AnswerId", q.answerId(i), "AnswerContent", q.options[i], "IsRight", i == q.right ? 1 : 0,
                    "IsSelected", answer != null && answer.chosen == q.answerId(i) ? 1 : 0));
        }
        int done = 0, wrong = 0;
        Map<Integer, Integer> wrongChoices = new LinkedHashMap<>();
        for (User x : d.byPhone.values()) {
            for (Answer a : x.answers) {
                if (a.questionId == q.id) {
                    done++;
                    if (!a.right) {
                        wrong++;
                        wrongChoices.merge(a.chosen, 1, Integer::sum);
                    }
                }
            }
        }
        int errorProne = 0;
        for (Map.Entry<Integer, Integer> e : wrongChoices.entrySet()) {
            if (errorProne == 0 || e.getValue() > wrongChoices.get(errorProne)) {
                errorProne = e.getKey();
            }
        }
        ExamData.Favorite f = u == null ? null : favoriteOf(u, 1, q.id);
        ExamData.Category cat = ExamData.category(q.categoryId);
        int root = ExamData.rootOf(q.categoryId);
        return m("QuestionId", q.id, "QueType", 1, "QueContent", q.content, "ComeFromDescription", "考拉题库",
                "Ability", 5, "QueAmount", 1, "DataContent", "", "QuestionImageList", new ArrayList<Object>(),
                "AnswerOptionList", options, "Analysis", q.analysis,
                "Category2ndName", ExamData.category(root).name, "Category3rdName", cat.name,
                "Category1stId", root, "Category2ndId", root, "CategoryRootId", root, "CategoryId", root,
                "FavoriteId", f == null ? 0 : f.id, "FavoriteID", f == null ? 0 : f.id, "FavoriteType", 1,
                "ErrorRate", percent(wrong, done), "Accuracy", 100 - percent(wrong, done), "ErrorProneAnswerId", errorProne,
                "ClearState", 0, "LittleRedDotChanged", 0, "QSOrdinal", ordinal);
    }

    /** The session's questions in order; analysis=true adds the user's answers, type 0 keeps only wrong ones. */
    private static List<Object> questions(ExamData d, User u, Session ss, boolean analysis, int type) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < ss.questions.length; i++) {
            Answer a = ss.answers.get(ss.questions[i]);
            if (analysis && type == 0 && a != null && a.right) {
                continue;
            }
            out.add(question(d, u, ExamData.question(ss.questions[i]), i + 1, a));
        }
        return out;
    }

    private static Map<String, Object> paperQuestions(ExamData d, User u, Session ss, boolean analysis, int type) {
        List<Object> list = questions(d, u, ss, analysis, type);
        return m("QSList", list, "ActualQSList", list, "MockExamId", ss.id, "TotalAmount", ss.questions.length,
                "QSCategory1stList", sections(ss));
    }

    /** Sections (second-level categories) of a session with their first ordinal and size. */
    private static List<Object> sections(Session ss) {
        List<Object> out = new ArrayList<>();
        Map<Integer, Map<String, Object>> byRoot = new LinkedHashMap<>();
        for (int i = 0; i < ss.questions.length; i++) {
            int root = ExamData.rootOf(ExamData.question(ss.questions[i]).categoryId);
            Map<String, Object> row = byRoot.get(root);
            if (row == null) {
                row = m("CategoryId", root, "CategoryName", ExamData.category(root).name, "FirstOrdinal", i + 1,
                        "QSAmount", 0);
                byRoot.put(root, row);
                out.add(row);
            }
            row.put("QSAmount", (Integer) row.get("QSAmount") + 1);
        }
        return out;
    }

    private static List<Object> sheetItems(Session ss) {
        return sheetItems(ss, 0);
    }

    private static List<Object> sheetItems(Session ss, int rootFilter) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < ss.questions.length; i++) {
            Question q = ExamData.question(ss.questions[i]);
            int root = ExamData.rootOf(q.categoryId);
            if (rootFilter != 0 && root != rootFilter) {
                continue;
            }
            Answer a = ss.answers.get(q.id);
            out.add(m("CategoryId", root, "QSOrdinal", i + 1, "DoneResult", a == null ? 2 : a.right ? 1 : 0,
                    "IsDone", a == null ? 0 : 1, "Category1stId", root, "QuestionId", q.id));
        }
        return out;
    }

    private static Map<String, Object> sheet(Session ss) {
        List<Object> sections = sections(ss);
        return m("AnswerSheet", sheetItems(ss), "QSCategoryList", sections, "QSCategory1stList", sections);
    }

    private static Session session(Call c, String param, int mode) throws Reject {
        User u = c.user();
        Session ss = u.sessions.get(c.num(param, 0));
        if (ss == null || ss.mode != mode) {
            throw new Reject(0, "没有这次答题记录");
        }
        return ss;
    }

    private static Session latest(User u, int mode, int leaf, int ordinal) throws Reject {
        Session found = null;
        for (Session ss : u.sessions.values()) {
            if (ss.mode == mode && ss.categoryId == leaf && ss.checkPoint == ordinal) {
                found = ss;
            }
        }
        if (found == null) {
            throw new Reject(0, "没有这次测试记录");
        }
        return found;
    }

    private static void inSession(Session ss, Question q) throws Reject {
        for (int id : ss.questions) {
            if (id == q.id) {
                return;
            }
        }
        throw new Reject(0, "题目不在本次答题中");
    }

    private static Object answer(ExamData d, Call c, Session ss) throws Reject {
        User u = c.user();
        if (ss.finished) {
            throw new Reject(0, "已交卷");
        }
        Question q = questionParam(c);
        inSession(ss, q);
        Answer a = d.record(u, q, c.num("ChooseAnswerId", 0), c.num("WithTime", 1), ss.mode, ss);
        return m("IsRight", a.right ? 1 : 0);
    }

    /** Hands a session in once: time spent and credit (2 a right answer). */
    private static void finish(ExamData d, User u, Session ss) {
        if (ss.finished) {
            return;
        }
        ss.finished = true;
        int time = 0;
        for (Answer a : ss.answers.values()) {
            time += a.withTime;
        }
        ss.withTime = Math.max(time, (int) ((System.currentTimeMillis() - ss.begin) / 1000));
        ss.gotCredit = 2 * rightCount(ss);
        u.credit += ss.gotCredit;
    }

    private static int rightCount(Session ss) {
        int n = 0;
        for (Answer a : ss.answers.values()) {
            n += a.right ? 1 : 0;
        }
        return n;
    }

    /** Ability the session's answers earned (ExamData.record: 5 a right answer, 1 a wrong one). */
    private static int abilityOf(Session ss) {
        int n = 0;
        for (Answer a : ss.answers.values()) {
            n += a.right ? 5 : 1;
        }
        return n;
    }

    private static double score(Session ss) {
        return Math.round(rightCount(ss) * 1000.0 / ss.questions.length) / 10.0;
    }

    /** Share of other finished runs of the same paper that scored lower. */
    private static int beat(ExamData d, int mode, int paperId, double score) {
        int others = 0, lower = 0;
        for (User x : d.byPhone.values()) {
            for (Session ss : x.sessions.values()) {
                if (ss.finished && ss.mode == mode && ss.paperId == paperId) {
                    others++;
                    lower += score(ss) < score ? 1 : 0;
                }
            }
        }
        return percent(lower, others);
    }

    /** Per section (first=true) or per leaf category results of a session. */
    private static List<Object> analysis(Session ss, boolean first) {
        List<Object> out = new ArrayList<>();
        Map<Integer, int[]> byCat = new LinkedHashMap<>();
        for (int id : ss.questions) {
            Question q = ExamData.question(id);
            int key = first ? ExamData.rootOf(q.categoryId) : q.categoryId;
            int[] v = byCat.computeIfAbsent(key, k -> new int[3]);
            Answer a = ss.answers.get(id);
            v[0]++;
            v[1] += a != null && a.right ? 1 : 0;
            v[2] += a == null ? 0 : a.withTime;
        }
        for (Map.Entry<Integer, int[]> e : byCat.entrySet()) {
            ExamData.Category cat = ExamData.category(e.getKey());
            int[] v = e.getValue();
            out.add(m("CategoryId", cat.id, "ParentCategoryId", cat.parentId, "CategoryName", cat.name,
                    "TotalAmount", v[0], "WithTime", v[2], "AccuracyRate", percent(v[1], v[0]), "AnswerRightAmount", v[1]));
        }
        return out;
    }

    private static List<Object> statistics(Session ss, boolean first) {
        List<Object> out = analysis(ss, first);
        for (Object o : out) {
            @SuppressWarnings("unchecked")
            Map<String, Object> row = (Map<String, Object>) o;
            row.put("CategoryRootId", first ? row.get("CategoryId") : ExamData.rootOf((Integer) row.get("CategoryId")));
        }
        return out;
    }

    /** Ability, level and the one-time upgrade notice after a report. */
    private static Map<String, Object> levelPart(User u, int gotAbility) {
        int level = u.level();
        Map<String, Object> out = m("LevelId", level, "levelNumber", level, "LevelName", ExamData.LEVEL_NAMES[level - 1],
                "NextLevelRequestAbility", ExamData.nextLevelAbility(u.ability), "GetAbility", gotAbility, "Ability", u.ability);
        out.putAll(AccountRoutes.upgrade(u, true));
        return out;
    }

    private static List<Object> videoAds(Call c) {
        List<Object> out = new ArrayList<>();
        out.add(m("ADObjectType", 2, "ObjectId", 201, "VideoId", 201, "ADImageURL", c.url("files/ad-video.png")));
        return out;
    }

    static ExamData.Favorite favoriteOf(User u, int type, int objectId) {
        for (ExamData.Favorite f : u.favorites.values()) {
            if (f.type == type && f.objectId == objectId) {
                return f;
            }
        }
        return null;
    }

    private static Paper paper(Call c) throws Reject {
        Paper p = ExamData.pastPaper(c.num("ActualQueId", 0));
        if (p == null) {
            throw new Reject(0, "没有这套真题");
        }
        return p;
    }

    private static void mockParam(Call c) throws Reject {
        if (c.num("ExamId", ExamData.MOCK_EXAM.id) != ExamData.MOCK_EXAM.id) {
            throw new Reject(0, "没有这场模拟考试");
        }
    }

    private static void signedUpOrReject(User u, Call c) throws Reject {
        mockParam(c);
        if (!u.mockSignedUp) {
            throw new Reject(0, "你还没有报名本次模拟考试");
        }
    }

    private static Session mockSession(User u) {
        for (Session ss : u.sessions.values()) {
            if (ss.mode == MOCK) {
                return ss;
            }
        }
        return null;
    }

    private static List<User> signedUp(ExamData d) {
        List<User> out = new ArrayList<>();
        for (User x : d.byPhone.values()) {
            if (x.mockSignedUp) {
                out.add(x);
            }
        }
        return out;
    }

    private static Map<String, Object> mockInfo(ExamData d, Call c) {
        Paper p = ExamData.MOCK_EXAM;
        String begin = ExamData.time(mockBegin).replace(' ', 'T');
        return m("ExamId", p.id, "ExamTitle", p.title, "ExamYear", p.year, "ExamBeginTime", begin,
                "ExamEndTime", ExamData.time(mockBegin + p.limitSeconds * 1000L).replace(' ', 'T'), "ExplainTitle", "考试说明",
                "ExplainInfo", "共" + p.questions.length + "道题，限时" + p.limitSeconds / 60 + "分钟。",
                "SignUpNumber", signedUp(d).size(), "SignEndTime", begin);
    }

    /** Seconds until the mock exam begins; below 0 once it began. */
    private static int mockCountDown() {
        return (int) Math.ceil((mockBegin - System.currentTimeMillis()) / 1000.0);
    }

    private static List<Object> agencies(int zone) {
        List<Object> out = new ArrayList<>();
        String region = ExamData.regionName(zone).isEmpty() ? "全国" : ExamData.regionName(zone);
        out.add(m("AgencyId", 1, "AgencyName", region + "税务局"));
        out.add(m("AgencyId", 2, "AgencyName", region + "海关"));
        return out;
    }

    private static String agencyName(int agency) {
        return agency == 1 ? "税务局" : agency == 2 ? "海关" : "";
    }

    private static List<Object> page(Call c, List<Object> all) {
        int size = Math.max(1, c.num("PageSize", 20)), index = Math.max(1, c.num("PageIndex", 1));
        int from = Math.min(all.size(), (index - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int pages(Call c, int count) {
        int size = Math.max(1, c.num("PageSize", 20));
        return (count + size - 1) / size;
    }

    static List<Object> pageOf(Call c, List<Object> all) {
        return page(c, all);
    }

    static int pagesOf(Call c, int count) {
        return pages(c, count);
    }
}
