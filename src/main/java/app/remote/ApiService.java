/*
 * Declares, for Retrofit, the HTTP calls the client makes to one backend. Every method is a POST
 * to a relative path, carries an x-api-key header passed as its first argument, and returns an
 * unexecuted Call that yields the named response model. Five methods send no fields. All the
 * others are form-URL-encoded, so their @Field arguments become key=value pairs in the request
 * body, with ints and longs written as decimal text. Many paths are shared by several methods that
 * differ only in the fields sent or in the model the reply is parsed into, so renaming one path or
 * field key can affect more than one caller. No state is kept here: callers supply the key and
 * every user, institute or exam identifier on each call.
 */
package app.remote;

import com.alsavia.pragathi.Model.AddCommentResponse;
import com.alsavia.pragathi.Model.AllKeralaExamResponse;
import com.alsavia.pragathi.Model.BankExamResponse;
import com.alsavia.pragathi.Model.Bm_List_Response;
import com.alsavia.pragathi.Model.Bookmark_Response;
import com.alsavia.pragathi.Model.CA_Quest_Response;
import com.alsavia.pragathi.Model.CapsuleResponse;
import com.alsavia.pragathi.Model.ClassResponse;
import com.alsavia.pragathi.Model.CommentsResponse;
import com.alsavia.pragathi.Model.CorrectAns_Response;
import com.alsavia.pragathi.Model.CourseResponse;
import com.alsavia.pragathi.Model.Current_Affairs_Response;
import com.alsavia.pragathi.Model.ExamHistoryResponse;
import com.alsavia.pragathi.Model.ExamListResponse;
import com.alsavia.pragathi.Model.ExpiredExamListResponse;
import com.alsavia.pragathi.Model.FcmUpdateResponse;
import com.alsavia.pragathi.Model.HomeResponse;
import com.alsavia.pragathi.Model.InstituteResponse;
import com.alsavia.pragathi.Model.LiveClassResponse;
import com.alsavia.pragathi.Model.LoginResponse;
import com.alsavia.pragathi.Model.MyInstiCapsuleResponse;
import com.alsavia.pragathi.Model.MyInstiResponse;
import com.alsavia.pragathi.Model.MyInsti_Album_Response;
import com.alsavia.pragathi.Model.MyInsti_Gallery_Response;
import com.alsavia.pragathi.Model.Myinsti_Notif_Response;
import com.alsavia.pragathi.Model.NotesResponse;
import com.alsavia.pragathi.Model.NotificationResponse;
import com.alsavia.pragathi.Model.OtpResponse;
import com.alsavia.pragathi.Model.Performance_Response;
import com.alsavia.pragathi.Model.Pq_Districts_Response;
import com.alsavia.pragathi.Model.Pq_Exam_Response;
import com.alsavia.pragathi.Model.Pq_Questions_Response;
import com.alsavia.pragathi.Model.Pq_Year_Response;
import com.alsavia.pragathi.Model.PrSummeryDetails_Response;
import com.alsavia.pragathi.Model.PrSummerySubDetails_Response;
import com.alsavia.pragathi.Model.PracticeExamResponse;
import com.alsavia.pragathi.Model.PracticeSummeryResponse;
import com.alsavia.pragathi.Model.Q_Issue_Response;
import com.alsavia.pragathi.Model.QnAResponse;
import com.alsavia.pragathi.Model.QrIntroResponse;
import com.alsavia.pragathi.Model.QuestionNumberResponse;
import com.alsavia.pragathi.Model.RankListResponse;
import com.alsavia.pragathi.Model.RegisterResponse;
import com.alsavia.pragathi.Model.Related_Response;
import com.alsavia.pragathi.Model.SCERTResponse;
import com.alsavia.pragathi.Model.Search_Response;
import com.alsavia.pragathi.Model.StudyMaterialResponse;
import com.alsavia.pragathi.Model.SubjectsResponse;
import com.alsavia.pragathi.Model.TExamHistory_Response;
import com.alsavia.pragathi.Model.TExamListResponse;
import com.alsavia.pragathi.Model.TExamQuestResponse;
import com.alsavia.pragathi.Model.UnAnswered_Response;
import com.alsavia.pragathi.Model.UpdateHistoryResponse;
import com.alsavia.pragathi.Model.VideosResponse;
import com.alsavia.pragathi.Model.WrongAns_Response;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * Besides the key, only level is sent, so the practice set is chosen from the level number
     * alone. The reply is parsed as PracticeExamResponse, the model shared with the mock-test and
     * OMR question calls further down.
     */
    @POST("Exams/get_practice_question")
    @FormUrlEncoded
    Call<PracticeExamResponse> getPracticeQuestions(@Header("x-api-key") String header,
                                                        @Field("level") int level);

    /**
     * Posts the tallies of a finished practice exam. time is a long, so values past the int range
     * still fit, while the attended, missed, correct and wrong counts are ints. result and exam_id
     * travel as strings exactly as the caller builds them, and the reply is the
     * PracticeSummeryResponse shared by every summary-posting call here.
     */
    @POST("Exams/get_summary_practice_exam")
    @FormUrlEncoded
    Call<PracticeSummeryResponse> getExamSummery(
            @Header("x-api-key") String header,
            @Field("id") int id,
            @Field("time") long time,
            @Field("attend_qs") int examAttendNo,
            @Field("miss_qs") int examMissNo,
            @Field("correct_ans") int examCorrectNo,
            @Field("wrong_ans") int examWrongNo,
            @Field("result") String examResult,
            @Field("exam_type") int examType,
            @Field("exam_id") String examId
    );

    /**
     * Sends the same tally fields as getExamSummery but to a Psc_exam path, with exam_id as an int
     * and two extra keys, district_id and institute_id. Retrofit writes the fields into the body
     * in parameter order.
     */
    @POST("Psc_exam/get_today_exam_summaryx")
    @FormUrlEncoded
    Call<PracticeSummeryResponse> getTodayExamSummery(
            @Header("x-api-key") String header,
            @Field("id") int id,
            @Field("time") long time,
            @Field("attend_qs") int examAttendNo,
            @Field("miss_qs") int examMissNo,
            @Field("correct_ans") int examCorrectNo,
            @Field("wrong_ans") int examWrongNo,
            @Field("exam_id") int examId,
            @Field("result") String examResult,
            @Field("exam_type") int examType,
            @Field("district_id") int districtId,
            @Field("institute_id") int instId
    );

    /**
     * Four ints select the videos: subject, course, level and user. getBankVideosBySubject sends
     * the same four keys to Bank_video/get_videos and parses the same VideosResponse.
     */
    @POST("Question/get_videos")
    @FormUrlEncoded
    Call<VideosResponse> getVideosBySubject(
            @Header("x-api-key") String apiKey,
            @Field("sub_id") int subjectId,
            @Field("course_id") int courseId,
            @Field("level_id") int levelId,
            @Field("user_id") int studentId
    );

    /**
     * sendOtp, resendOtp and logIn each post only the mobile string and each parse a
     * LoginResponse. They hit three different Mobile_reg paths, so the server action that runs
     * depends solely on which of the three methods is called.
     */
    @POST("Mobile_reg/put_otp1")
    @FormUrlEncoded
    Call<LoginResponse> sendOtp(
            @Header("x-api-key") String apiKey,
            @Field("mobile") String phoneNumber
    );

    /**
     * Identical request to sendOtp apart from the put_otp path.
     */
    @POST("Mobile_reg/put_otp")
    @FormUrlEncoded
    Call<LoginResponse> resendOtp(
            @Header("x-api-key") String apiKey,
            @Field("mobile") String phoneNumber);

    /**
     * Again only the mobile field is sent; the call_otp path is all that separates this request
     * from the two above.
     */
    @POST("Mobile_reg/call_otp")
    @FormUrlEncoded
    Call<LoginResponse> logIn(
            @Header("x-api-key") String apiKey,
            @Field("mobile") String phoneNumber
    );

    /**
     * The otp goes as a string, so leading zeros are kept. The phone travels under the key number
     * here, not mobile as in the three calls above, together with an int app_id.
     */
    @POST("Mobile_reg/otp_check11")
    @FormUrlEncoded
    Call<OtpResponse> verifyOtp(
            @Header("x-api-key") String header,
            @Field("otp") String otp,
            @Field("number") String phoneNumber,
            @Field("app_id") int appId
    );

    /**
     * Sends the user id with the profile fields. latitude, longitude and pincode are strings
     * passed exactly as the caller formats them, while institute_id and app_id are ints; the reply
     * is a RegisterResponse.
     */
    @POST("Mobile_reg/userRegx")
    @FormUrlEncoded
    Call<RegisterResponse> registerUser(
            @Header("x-api-key") String apiKey,
            @Field("id") int userId,
            @Field("name") String name,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("pincode") String pinCode,
            @Field("address") String address,
            @Field("institute_id") int institId,
            @Field("app_id") int appId
    );

    /**
     * The Video, Audio and Bank_video subject calls all send user_id plus institute_id and parse
     * into SubjectsResponse. Within each group the private and public variants differ only in
     * their path.
     */
    @POST("Video/get_inst_private_subjects")
    @FormUrlEncoded
    Call<SubjectsResponse> getVideoPrivateSubjects(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId
    );

    @POST("Video/get_inst_public_subjects")
    @FormUrlEncoded
    Call<SubjectsResponse> getVideoPublicSubjects(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId
    );

    /**
     * The parameter is named numberOfItems, but the key sent is row, the same key other calls fill
     * with a page number or start index. status is an int passed unchanged.
     */
    @POST("Video/get_inst_private_videos")
    @FormUrlEncoded
    Call<ClassResponse> getVideoPrivateVideos(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId,
            @Field("sub_id") int subjectId,
            @Field("row") int numberOfItems,
            @Field("status") int status
    );

    /**
     * Same six keys and ClassResponse model as the private-video call; only the solution-videos
     * path differs.
     */
    @POST("Video/get_inst_solution_videos")
    @FormUrlEncoded
    Call<ClassResponse> getVideoSolutionVideos(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId,
            @Field("sub_id") int subjectId,
            @Field("row") int numberOfItems,
            @Field("status") int status
    );


    /**
     * Public counterpart of the private-video list, with identical keys, so the path alone
     * switches between the two lists.
     */
    @POST("Video/get_inst_public_videos")
    @FormUrlEncoded
    Call<ClassResponse> getVideoPublicVideos(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId,
            @Field("sub_id") int subjectId,
            @Field("row") int numberOfItems,
            @Field("status") int status
    );

    /**
     * Special videos take no subject, row or status, only the user and the institute.
     */
    @POST("Video/get_inst_special_videos")
    @FormUrlEncoded
    Call<ClassResponse> getVideoSpecialVideos(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId
    );

    /**
     * Mirrors the Video private-subjects request under the Audio path.
     */
    @POST("Audio/get_inst_private_subjects")
    @FormUrlEncoded
    Call<SubjectsResponse> getAudioPrivateSubjects(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId
    );

    /**
     * Same two keys as the private audio subjects call.
     */
    @POST("Audio/get_inst_public_subjects")
    @FormUrlEncoded
    Call<SubjectsResponse> getAudioPublicSubjects(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId);

    /**
     * Like its video counterpart, special audio sends only the user and the institute and parses
     * into ClassResponse.
     */
    @POST("Audio/get_inst_special_audio")
    @FormUrlEncoded
    Call<ClassResponse> getAudioSpecialAudio(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId
    );


    /**
     * The audio list calls send row but, unlike the video list calls, no status key.
     */
    @POST("Audio/get_inst_private_audio")
    @FormUrlEncoded
    Call<ClassResponse> getAudioPrivateAudios(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId,
            @Field("sub_id") int subjectId,
            @Field("row") int numberOfItems
    );

    /**
     * Public audio list; same keys as the private one above.
     */
    @POST("Audio/get_inst_public_audio")
    @FormUrlEncoded
    Call<ClassResponse> getAudioPublicAudios(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId,
            @Field("sub_id") int subjectId,
            @Field("row") int numberOfItems
    );


    /**
     * Lists bank exams for a user and institute. The reply uses ExamListResponse, the same model
     * as getPublicAffairsExamList.
     */
    @POST("Bank_exam/exams_list")
    @FormUrlEncoded
    Call<ExamListResponse> getExamList(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId
    );

    /**
     * Only exam_id goes up. getBankExamItem posts the same field to the same path but parses the
     * reply as BankExamResponse, so any change to this endpoint's reply reaches both models.
     */
    @POST("Bank_exam/bank_exam_practice")
    @FormUrlEncoded
    Call<TExamQuestResponse> getPracticeExamQuestions(
            @Header("x-api-key") String header,
            @Field("exam_id") int examId
    );


    /**
     * getBankExamItemT sends these same three keys to the same path, naming its type argument
     * count. Both methods pass type through as an int.
     */
    @POST("Bank_exam/today_exam")
    @FormUrlEncoded
    Call<TExamQuestResponse> getTodaysExamQuestions(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("exam_id") int examId,
            @Field("type") int examType
    );

    /**
     * Exams today-list keyed by user and institute. It parses into TExamListResponse, which
     * getBankTExamList also returns.
     */
    @POST("Exams/today_exam_list")
    @FormUrlEncoded
    Call<TExamListResponse> getTodaysExamList(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("institute_id") int institutionId
    );

    /**
     * Here row is a page number. The expired-list model is shared with getBankPExpTExamList, which
     * sends the same three keys under Bank_summary.
     */
    @POST("Exams/today_exam_list_over")
    @FormUrlEncoded
    Call<ExpiredExamListResponse> getExpiredExamList(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId,
            @Field("row") int pageNo
    );


    /**
     * Home data is requested with the user under the key id, not user_id. getBankHomeData sends
     * the same two keys to Bank_home and parses the same HomeResponse.
     */
    @POST("Question/get_home_data")
    @FormUrlEncoded
    Call<HomeResponse> getCurrentAffairsHome(
            @Header("x-api-key") String header,
            @Field("id") int userId,
            @Field("institute_id") int instId
    );

    /**
     * getQuestions and getQuestionByLevelWithCompletion post to the same path. This one omits
     * user_id and parses a Pq_Questions_Response; the other adds user_id and parses a QnAResponse.
     */
    @POST("Question/get_question")
    @FormUrlEncoded
    Call<Pq_Questions_Response> getQuestions(
            @Header("x-api-key") String header,
            @Field("subject") int subjectId,
            @Field("level") int levelId,
            @Field("row") int page);

    /**
     * First of eight methods posting to Question/get_questions_count, all parsing
     * QuestionNumberResponse. Each sends a different mix of subject, level, class, exam, year,
     * district, course, psc_type and material keys, so the set of keys sent is what separates one
     * count request from another.
     */
    @POST("Question/get_questions_count")
    @FormUrlEncoded
    Call<QuestionNumberResponse> getQuestionsCountForLevel(
            @Header("x-api-key") String header,
            @Field("subject") int subjectId,
            @Field("level") int levelId,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("status") int status,
            @Field("institute_id") int institute_id
    );

    /**
     * user_id is the only request difference from getQuestions; the reply goes into a different
     * model.
     */
    @POST("Question/get_question")
    @FormUrlEncoded
    Call<QnAResponse> getQuestionByLevelWithCompletion(
            @Header("x-api-key") String header,
            @Field("subject") int subjectId,
            @Field("level") int levelId,
            @Field("row") int page,
            @Field("user_id") int userId);

    /**
     * Lists Question-path exams with the same two keys and model as the Bank_exam list.
     */
    @POST("Question/exams_list")
    @FormUrlEncoded
    Call<ExamListResponse> getPublicAffairsExamList(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId
    );

    /**
     * exam_id is a String here, while the today-exam call below takes an int. Both reach the body
     * as text, so the server sees no type difference.
     */
    @POST("Question/today_exam_practice")
    @FormUrlEncoded
    Call<TExamQuestResponse> getPublicAffairsExamQuestions(
            @Header("x-api-key") String header,
            @Field("exam_id") String mExamId
    );

    /**
     * Sends the exam and the user, in that order, for the current exam's questions.
     */
    @POST("Question/today_exam_new")
    @FormUrlEncoded
    Call<TExamQuestResponse> getPublicAffairsTodayExamQuestions(
            @Header("x-api-key") String header,
            @Field("exam_id") int examId,
            @Field("user_id") int userId
    );

    /**
     * Rank list keyed by user and exam. getBankRank sends the same two keys under Bank_exam.
     */
    @POST("Question/rank_list")
    @FormUrlEncoded
    Call<RankListResponse> getPublicAffairsExamRankList(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("exam_id") int examId
    );

    /**
     * date is a string in whatever format the caller builds. type and row select the kind of
     * history and the page. getPerformanceExamHistory sends the same four keys to a Performance
     * path.
     */
    @POST("Bank_summary/get_exam_list")
    @FormUrlEncoded
    Call<ExamHistoryResponse> getExamHistory(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("row") int pageNo,
            @Field("date") String fromDate
    );

    /**
     * The Question-path correct, wrong and skipped list calls all send user_id, result and a
     * String exam_id, with result passed unchanged. The Psc_exam versions take exam_id as an int,
     * and the Bank_summary versions drop result.
     */
    @POST("Question/get_correct_ans_list")
    @FormUrlEncoded
    Call<CorrectAns_Response> getExamCorrectAnsList(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("result") String result,
            @Field("exam_id") String examId
    );

    /**
     * Same three keys as the correct-answer list; only the path differs.
     */
    @POST("Question/get_wrong_ans_list")
    @FormUrlEncoded
    Call<WrongAns_Response> getExamWrongAnsList(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("result") String result,
            @Field("exam_id") String examId
    );

    /**
     * Same three keys again for the skipped questions.
     */
    @POST("Question/get_skipped_list")
    @FormUrlEncoded
    Call<UnAnswered_Response> getExamUnAnsweredList(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("result") String result,
            @Field("exam_id") String examId
    );

    /**
     * getReviewSetup and getBookmarkByStudent send identical keys to Question/get_bookmark and
     * parse the same model. For equal arguments the two build the same request.
     */
    @POST("Question/get_bookmark")
    @FormUrlEncoded
    Call<Bookmark_Response> getReviewSetup(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("con_id") int conId
    );

    /**
     * Lists bookmarks by user and an int type.
     */
    @POST("Question/get_bookmark_list")
    @FormUrlEncoded
    Call<Bm_List_Response> getBookmarkList(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("type") int type
    );

    @POST("Question/get_bookmark")
    @FormUrlEncoded
    Call<Bookmark_Response> getBookmarkByStudent(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("con_id") int conId
    );

    /**
     * row carries the next page number. status and institute_id go alongside it, so all three must
     * match the list being paged.
     */
    @POST("Question/get_capsule")
    @FormUrlEncoded
    Call<CapsuleResponse> getCapsuleListBySubject(
            @Header("x-api-key") String apiKey,
            @Field("subject") int subjectId,
            @Field("status") int status,
            @Field("institute_id") int instituteId,
            @Field("row") int nextPageNo,
            @Field("user_id") int userId
    );

    /**
     * Both dates are strings sent as first_date and second_date without checking, so the caller
     * controls their format and order.
     */
    @POST("Question/get_current_affair_date")
    @FormUrlEncoded
    Call<Current_Affairs_Response> getCurrentAffairs(
            @Header("x-api-key") String header,
            @Field("first_date") String startDate,
            @Field("second_date") String endDate,
            @Field("institute_id") int instituteId
    );

    /**
     * A single id selects the current-affair item whose questions are returned.
     */
    @POST("Question/get_current_affair_questions")
    @FormUrlEncoded
    Call<CA_Quest_Response> getCurrentAffairQuestions(
            @Header("x-api-key") String header,
            @Field("id") int id
    );

    /**
     * Despite the get prefix, this posts a report. user_id, type and con_id identify the item, and
     * description carries free text, which the form encoding percent-escapes.
     */
    @POST("Question/question_issue_report")
    @FormUrlEncoded
    Call<Q_Issue_Response> getQuestionIssues(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("con_id") int conId,
            @Field("description") String issueDesc
    );

    /**
     * Courses are fetched with only the user id.
     */
    @POST("Bank_home/get_course")
    @FormUrlEncoded
    Call<CourseResponse> getCoursesList(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId
    );


    /**
     * Both get_scert methods send subject, class, row and status. The user variant adds user_id
     * and parses into SCERTResponse instead of Pq_Questions_Response.
     */
    @POST("Question/get_scert")
    @FormUrlEncoded
    Call<Pq_Questions_Response> getStandardInfoScert(
            @Header("x-api-key") String header,
            @Field("subject") int subject,
            @Field("class") int standard,
            @Field("row") int startIndex,
            @Field("status") int status
    );

    /**
     * Only user_id and the reply model differ from the call above.
     */
    @POST("Question/get_scert")
    @FormUrlEncoded
    Call<SCERTResponse> getStandardInfoScertForUser(
            @Header("x-api-key") String header,
            @Field("subject") int subject,
            @Field("class") int standard,
            @Field("row") int startIndex,
            @Field("status") int status,
            @Field("user_id") int userId
    );

    /**
     * Four methods post to Material/get_pstudy_materials. This one adds m_type and user_id. The
     * range variant adds m_type with from and to. getStdyMaterial sends neither. getPstFilters
     * sends the range keys but parses a Pq_Questions_Response.
     */
    @POST("Material/get_pstudy_materials")
    @FormUrlEncoded
    Call<QnAResponse> getStdyMaterial_v2(
            @Header("x-api-key") String header,
            @Field("sub_id") int subject,
            @Field("institute_id") int instituteId,
            @Field("row") int page,
            @Field("status") int status,
            @Field("m_type") int type,
            @Field("user_id") int userId
    );

    /**
     * from and to are plain ints sent as given. For example, from 1 and to 50 go up as
     * from=1&to=50 after the other fields.
     */
    @POST("Material/get_pstudy_materials")
    @FormUrlEncoded
    Call<QnAResponse> getStdyMaterialRange_v2(
            @Header("x-api-key") String header,
            @Field("sub_id") int subject,
            @Field("institute_id") int instituteId,
            @Field("row") int page,
            @Field("status") int status,
            @Field("m_type") int type,
            @Field("from") int from,
            @Field("to") int to
    );


    /**
     * Smallest request to the materials path: no material type, range or user.
     */
    @POST("Material/get_pstudy_materials")
    @FormUrlEncoded
    Call<Pq_Questions_Response> getStdyMaterial(
            @Header("x-api-key") String header,
            @Field("sub_id") int subject,
            @Field("institute_id") int instituteId,
            @Field("row") int page,
            @Field("status") int status
    );

    /**
     * Sends only sub_id, book_id and user_id as ints; no scanned code string is included.
     * registerBook is the call that carries a code.
     */
    @POST("Book/get_counts")
    @FormUrlEncoded
    Call<QrIntroResponse> scanBookQrCode(
            @Header("x-api-key") String header,
            @Field("sub_id") int subject,
            @Field("book_id") int bookId,
            @Field("user_id") int userId
    );

    /**
     * The scanned code string goes under the key code. The reply is parsed into OtpResponse, the
     * model also used by verifyOtp and orderBook.
     */
    @POST("Book/qr_register")
    @FormUrlEncoded
    Call<OtpResponse> registerBook(
            @Header("x-api-key") String header,
            @Field("user_id") int studId,
            @Field("institute_id") int insId,
            @Field("code") String qrCode,
            @Field("book_id") int bookId
    );

    /**
     * Mock tests are keyed by sub_id alone and parsed as PracticeExamResponse.
     */
    @POST("Book/get_mock_test")
    @FormUrlEncoded
    Call<PracticeExamResponse> getSeasonExamList(
            @Header("x-api-key") String apiKey,
            @Field("sub_id") int subId
    );

    /**
     * Syllabus portions come back in the SubjectsResponse model used for subject lists.
     */
    @POST("Book/get_qus_portions")
    @FormUrlEncoded
    Call<SubjectsResponse> getSyllabus(
            @Header("x-api-key") String apiKey,
            @Field("sub_id") int subject
    );

    /**
     * Syllabus videos are paged by row within a subject.
     */
    @POST("Book/get_videos")
    @FormUrlEncoded
    Call<ClassResponse> getSyllabusVideos(
            @Header("x-api-key") String apiKey,
            @Field("sub_id") int subId,
            @Field("row") int page
    );

    /**
     * Every contact value and the amount are strings sent as typed, so amount keeps whatever
     * formatting the caller gives it. The user and institute ints come last in the body.
     */
    @POST("Book/get_order")
    @FormUrlEncoded
    Call<OtpResponse> orderBook(
            @Header("x-api-key") String apiKey,
            @Field("book_id") int bookId,
            @Field("name") String name,
            @Field("address") String add,
            @Field("pincode") String pincode,
            @Field("number") String number,
            @Field("amount") String amount,
            @Field("alt_number") String altNumber,
            @Field("user_id") int userId,
            @Field("institute_id") int instId

    );

    /**
     * Book/get_questions is called by two methods with the same three keys. This one parses into
     * Pq_Questions_Response and the completion variant into QnAResponse.
     */
    @POST("Book/get_questions")
    @FormUrlEncoded
    Call<Pq_Questions_Response> getSyllabusQuestions(
            @Header("x-api-key") String apiKey,
            @Field("portion_id") int chapterId,
            @Field("row") int page,
            @Field("sub_id") int subId
    );

    /**
     * Counts a portion's questions; unlike the Question-path counters, no user or type is sent.
     */
    @POST("Book/get_questions_count")
    @FormUrlEncoded
    Call<QuestionNumberResponse> getNoQuestionSyllabus(
            @Header("x-api-key") String apiKey,
            @Field("portion_id") int chapterId,
            @Field("sub_id") int subId
    );

    /**
     * Request identical to getSyllabusQuestions; only the reply model differs.
     */
    @POST("Book/get_questions")
    @FormUrlEncoded
    Call<QnAResponse> getSyllabusQuestionsWithCompletion(
            @Header("x-api-key") String apiKey,
            @Field("portion_id") int chapterId,
            @Field("row") int page,
            @Field("sub_id") int subId
    );

    /**
     * The key id carries the subject id here. The reply model PrSummerySubDetails_Response is
     * shared with the chapter-wise summary calls.
     */
    @POST("Psc_exam/get_summary_parent")
    @FormUrlEncoded
    Call<PrSummerySubDetails_Response> getTodaysExamSubjectWiseDataCount(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") int examId,
            @Field("id") int subjectId
    );

    /**
     * Psc_exam answer lists take exam_id as an int, whereas the Question-path lists take a String.
     */
    @POST("Psc_exam/get_correct_ans_list")
    @FormUrlEncoded
    Call<CorrectAns_Response> getTodaysExamCorrectAnswers(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("result") String result,
            @Field("exam_id") int examId
    );

    /**
     * Same keys as the correct-answer call above.
     */
    @POST("Psc_exam/get_wrong_ans_list")
    @FormUrlEncoded
    Call<WrongAns_Response> getTodaysExamWrongAnswers(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("result") String result,
            @Field("exam_id") int examId
    );

    /**
     * parent_id carries the subject id, and user_id scopes the result to one student.
     */
    @POST("Psc_exam/get_summary_sub")
    @FormUrlEncoded
    Call<PrSummerySubDetails_Response> getTodaysExamChapterWiseResult(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") int examId,
            @Field("parent_id") int subjectId,
            @Field("user_id") int userId
    );


    /**
     * Exams counterpart of the call above; it sends exam_id as a String.
     */
    @POST("Exams/get_summary_sub")
    @FormUrlEncoded
    Call<PrSummerySubDetails_Response> getPublicAffairsExamChapterWiseResult(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") String examId,
            @Field("parent_id") int subjectId,
            @Field("user_id") int userId
    );

    /**
     * top_parent carries the subject and id the parent. getPscExamParentDetails sends the same
     * keys under Psc_exam with an int exam id.
     */
    @POST("Exams/get_summary_parent_details")
    @FormUrlEncoded
    Call<PrSummeryDetails_Response> getPublicAffairsChapterWiseResult(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") String examId,
            @Field("top_parent") int subjectId,
            @Field("id") int parentId
    );

    /**
     * Ldc/get_questions is called by two methods with identical keys. type is a String here,
     * unlike the int type most other calls send.
     */
    @POST("Ldc/get_questions")
    @FormUrlEncoded
    Call<QnAResponse> getLdcLgsQuestions_v2(
            @Header("x-api-key") String header,
            @Field("subject") int subjectId,
            @Field("row") int startIndex,
            @Field("user_id") int userId,
            @Field("type") String type,
            @Field("status") int status
    );

    /**
     * Same request as the call above, parsed into Pq_Questions_Response.
     */
    @POST("Ldc/get_questions")
    @FormUrlEncoded
    Call<Pq_Questions_Response> getLdcLgsQuestions(
            @Header("x-api-key") String header,
            @Field("subject") int subjectId,
            @Field("row") int startIndex,
            @Field("user_id") int userId,
            @Field("type") String type,
            @Field("status") int status
    );

    /**
     * Sends class where the level counter sends level, plus the review status.
     */
    @POST("Question/get_questions_count")
    @FormUrlEncoded
    Call<QuestionNumberResponse> getQuestCountForLgs(
            @Header("x-api-key") String header,
            @Field("subject") int subjectId,
            @Field("class") int classId,
            @Field("status") int reviewStatus,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("institute_id") int institute_id
    );

    /**
     * psc_type is a String used to choose which bookmark list the Ldc path returns.
     */
    @POST("Ldc/get_bookmark_list")
    @FormUrlEncoded

    Call<Bm_List_Response> getLdcBookmarkList(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("psc_type") String type
    );

    /**
     * Sends the messaging token string as fcm together with the user id.
     */
    @POST("Notification/fcm_update")
    @FormUrlEncoded
    Call<FcmUpdateResponse> updateFCM(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int stud_id,
            @Field("fcm") String fcm
    );

    /**
     * Current-affairs counter: it omits level and class.
     */
    @POST("Question/get_questions_count")
    @FormUrlEncoded
    Call<QuestionNumberResponse> getQuestionsCountForCurrentAffairs(
            @Header("x-api-key") String header,
            @Field("subject") int subject,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("status") int status,
            @Field("institute_id") int instId
    );

    /**
     * getBankPublicSubjectsList posts the same two keys to this same path and parses the same
     * model.
     */
    @POST("Bank_video/get_inst_public_subjects")
    @FormUrlEncoded
    Call<SubjectsResponse> getBankPublicSubjects(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int stuId,
            @Field("institute_id") int inst_id);

    /**
     * Also duplicated by getBankPrivateSubjectsList.
     */
    @POST("Bank_video/get_inst_private_subjects")
    @FormUrlEncoded
    Call<SubjectsResponse> getBankPrivateSubjects(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int stuId,
            @Field("institute_id") int inst_id);

    /**
     * startIndex fills the row key here.
     */
    @POST("Bank_video/get_inst_public_videos")
    @FormUrlEncoded
    Call<ClassResponse> getBankPublicVideos(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int stuId,
            @Field("institute_id") int inst_id,
            @Field("sub_id") int subId,
            @Field("row") int startIndex,
            @Field("status") int status
    );

    /**
     * Same path as getBankPrivateDocs but sends no row or status, so no paging or filter keys
     * reach the server from this method.
     */
    @POST("Bank_video/get_inst_private_videos")
    @FormUrlEncoded
    Call<ClassResponse> getBankPrivateVideos(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int stuId,
            @Field("institute_id") int inst_id,
            @Field("sub_id") int subId);


    /**
     * Despite the Docs name, this posts to the private-videos path, with row and status.
     */
    @POST("Bank_video/get_inst_private_videos")
    @FormUrlEncoded
    Call<ClassResponse> getBankPrivateDocs(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int stuId,
            @Field("institute_id") int inst_id,
            @Field("sub_id") int subId,
            @Field("row") int startIndex,
            @Field("status") int status);

    /**
     * Special bank videos; only the user and the institute are sent.
     */
    @POST("Bank_video/get_inst_special_videos")
    @FormUrlEncoded
    Call<ClassResponse> getBankSpecialVideos(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int stuId,
            @Field("institute_id") int inst_id
    );

    /**
     * getBankSpecialDocs posts to the special-audio path under Bank_video.
     */
    @POST("Bank_video/get_inst_special_audio")
    @FormUrlEncoded
    Call<ClassResponse> getBankSpecialDocs(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int stuId,
            @Field("institute_id") int inst_id
    );

    /**
     * Today's bank class, keyed by the user and the institute.
     */
    @POST("Bank_video/get_inst_today_class")
    @FormUrlEncoded
    Call<ClassResponse> getBankTodayClass(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int stuId,
            @Field("institute_id") int inst_id
    );

    /**
     * Despite Public in the name, this posts to the Audio today-class path.
     */
    @POST("Audio/get_inst_today_class")
    @FormUrlEncoded
    Call<ClassResponse> getTodayClassPublic(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int stuId,
            @Field("institute_id") int inst_id
    );


    /**
     * Bank today-list, in the same TExamListResponse model as the Exams list.
     */
    @POST("Bank_exam/today_exam_list")
    @FormUrlEncoded
    Call<TExamListResponse> getBankTExamList(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int stuId,
            @Field("institute_id") int inst_id
    );

    /**
     * Shares its path and field with getPracticeExamQuestions but parses BankExamResponse.
     */
    @POST("Bank_exam/bank_exam_practice")
    @FormUrlEncoded
    Call<BankExamResponse> getBankExamItem(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") int examId
    );

    /**
     * The count parameter fills the type key.
     */
    @POST("Bank_exam/today_exam")
    @FormUrlEncoded
    Call<BankExamResponse> getBankExamItemT(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int stuId,
            @Field("exam_id") int examId,
            @Field("type") int count
    );

    /**
     * Bank rank list; same keys as the Question rank list.
     */
    @POST("Bank_exam/rank_list")
    @FormUrlEncoded
    Call<RankListResponse> getBankRank(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int stuId,
            @Field("exam_id") int examId
    );

    /**
     * The Bank_summary answer lists send only the user and a String exam_id, with no result key.
     */
    @POST("Bank_summary/get_correct_ans_list")
    @FormUrlEncoded
    Call<CorrectAns_Response> getBankCorrectAns(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int stuId,
            @Field("exam_id") String examId
    );

    /**
     * Same two keys as the correct list.
     */
    @POST("Bank_summary/get_wrong_ans_list")
    @FormUrlEncoded
    Call<WrongAns_Response> getBankWrongAns(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int stuId,
            @Field("exam_id") String examId
    );

    /**
     * Same two keys for skipped questions.
     */
    @POST("Bank_summary/get_skipped_list")
    @FormUrlEncoded
    Call<UnAnswered_Response> getBankUnAnswered(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int stuId,
            @Field("exam_id") String examId
    );

    /**
     * startRow fills the row key for paging.
     */
    @POST("Bank_summary/today_exam_list_over")
    @FormUrlEncoded
    Call<ExpiredExamListResponse> getBankPExpTExamList(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int stuId,
            @Field("institute_id") int instId,
            @Field("row") int startRow

    );

    /**
     * The String exam_id comes before user_id in the body; the reply is TExamHistory_Response.
     */
    @POST("Bank_summary/get_exam_summary")
    @FormUrlEncoded
    Call<TExamHistory_Response> getExamSummaryTest(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") String examId,
            @Field("user_id") int userId

    );

    /**
     * Practice questions for a Psc exam, scoped to the user.
     */
    @POST("Psc_exam/psc_exam_practice")
    @FormUrlEncoded
    Call<TExamQuestResponse> getTodayExamTest(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") int examId,
            @Field("user_id") int userId
    );

    /**
     * Sends district and institute along with the exam and the user. It parses the same
     * TExamQuestResponse as the other exam-question calls.
     */
    @POST("Psc_exam/today_exam")
    @FormUrlEncoded
    Call<TExamQuestResponse> getMockExamPracticeQuestion(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") int examId,
            @Field("district_id") int districtId,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId

    );

    /**
     * The Psc today-list parses into AllKeralaExamResponse rather than the TExamListResponse used
     * by the Exams and Bank lists.
     */
    @POST("Psc_exam/today_exam_list")
    @FormUrlEncoded
    Call<AllKeralaExamResponse> getPscTExamList(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int stuId,
            @Field("institute_id") int inst_id
    );

    /**
     * ptype fills the type key, alongside the institute.
     */
    @POST("Psc_exam/rank_list")
    @FormUrlEncoded
    Call<RankListResponse> getPscRank(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int stuId,
            @Field("exam_id") int examId,
            @Field("institute_id") int instId,
            @Field("type") int ptype
    );

    /**
     * Psc summary with an int exam_id, in the same model as the Bank summary.
     */
    @POST("Psc_exam/get_psc_exam_summary")
    @FormUrlEncoded
    Call<TExamHistory_Response> getPscSummaryExamTest(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") int examId,
            @Field("user_id") int userId
    );

    /**
     * Psc skipped list; it keeps result and sends exam_id as an int.
     */
    @POST("Psc_exam/get_skipped_list")
    @FormUrlEncoded
    Call<UnAnswered_Response> getPscSummaryUnAnswered(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("result") String result,
            @Field("exam_id") int examId
    );

    /**
     * The Ldc bookmark call adds a String psc_type to the usual user, type and con_id keys.
     */
    @POST("Ldc/get_bookmark")
    @FormUrlEncoded
    Call<Bookmark_Response> getFavoraritByLdc(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("con_id") int conId,
            @Field("psc_type") String psc_type
    );

    /**
     * Despite Psc in the name, this posts to an Exams path, with a String exam id.
     */
    @POST("Exams/get_summary_sub_details")
    @FormUrlEncoded
    Call<PrSummeryDetails_Response> getPscExamSubjectDetails(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") String examId,
            @Field("sub_id") int subId,
            @Field("user_id") int userId
    );


    /**
     * Posts the same tallies as the other summaries with an int exam_id, but with neither district
     * nor institute keys, unlike getTodayExamSummery.
     */
    @POST("Question/get_today_exam_summaryx2")
    @FormUrlEncoded
    Call<PracticeSummeryResponse> updatePublicAffairsTodayExamLog(
            @Header("x-api-key") String header,
            @Field("id") int userId,
            @Field("time") long examCompletionTime,
            @Field("attend_qs") int examAttendNo,
            @Field("miss_qs") int examMissNo,
            @Field("correct_ans") int examCorrectNo,
            @Field("wrong_ans") int examWrongNo,
            @Field("exam_id") int examId,
            @Field("result") String resultString,
            @Field("exam_type") int examType
    );


    /**
     * Sends two exam ids as strings, exam_id and exam_id_o. Both are passed unchanged, so the
     * caller decides which value goes in which key.
     */
    @POST("Question/get_today_exam_summary_x1")
    @FormUrlEncoded
    Call<PracticeSummeryResponse> updateByDate(
            @Header("x-api-key") String header,
            @Field("id") int userId,
            @Field("time") long examCompletionTime,
            @Field("attend_qs") int examAttendNo,
            @Field("miss_qs") int examMissNo,
            @Field("correct_ans") int examCorrectNo,
            @Field("wrong_ans") int examWrongNo,
            @Field("exam_id") String examId,
            @Field("result") String resultString,
            @Field("exam_type") int examType,
            @Field("exam_id_o") String oldExamId
    );


    /**
     * Adds exam_name to the usual tallies. The exam id is a String here.
     */
    @POST("Question/get_pq_practice_summary")
    @FormUrlEncoded
    Call<PracticeSummeryResponse> updatePublicAffairsPracticeExamLog(
            @Header("x-api-key") String header,
            @Field("id") int userId,
            @Field("time") long examAttendTime,
            @Field("attend_qs") int examAttendNo,
            @Field("miss_qs") int examMissNo,
            @Field("correct_ans") int examCorrectNo,
            @Field("wrong_ans") int examWrongNo,
            @Field("exam_id") String examId,
            @Field("result") String resultString,
            @Field("exam_type") int examType,
            @Field("exam_name") String examName
    );

    @FormUrlEncoded
    @POST("Question/get_updates_list")
    Call<UpdateHistoryResponse> getUpdates(
            @Header("x-api-key") String apiKey,
            @Field("row") int row
    );

    /**
     * Comments are requested by video, with the user id also sent.
     */
    @FormUrlEncoded
    @POST("Question/get_video_comments")
    Call<CommentsResponse> getCommentsApi(
            @Header("x-api-key") String apiKey,
            @Field("video_id") int id,
            @Field("user_id") int studId
    );

    /**
     * The search text is percent-encoded in the body, so spaces and non-ASCII characters can be
     * passed as typed. type and institute_id narrow the search and row pages it.
     */
    @FormUrlEncoded
    @POST("Search/search_result")
    Call<Search_Response> getSearchResult(
            @Header("x-api-key") String header,
            @Field("search") String search,
            @Field("row") int row,
            @Field("type") int type,
            @Field("institute_id") int instId
    );

    /**
     * The past-question lookups chain through exams by subject and level, years by exam and
     * subject, and districts by exam, year and subject. Every id in them is a String.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_year")
    Call<Pq_Year_Response> getYears(
            @Header("x-api-key") String header,
            @Field("exam_id") String examId,
            @Field("sub_id") String subId
    );

    /**
     * level is an int while sub_id is a String.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_exam")
    Call<Pq_Exam_Response> getExams(
            @Header("x-api-key") String header,
            @Field("sub_id") String subId,
            @Field("level") int subLevel
    );

    /**
     * year_id and exam_id come from the two lookups above.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_district")
    Call<Pq_Districts_Response> getDistricts(
            @Header("x-api-key") String header,
            @Field("exam_id") String examId,
            @Field("year_id") String yearId,
            @Field("sub_id") String subId
    );

    /**
     * countPstQuestions sends subject but no status, while countPastQuestions sends status but no
     * subject. The keys here are exam, year and district, not the _id forms used by the lookups.
     */
    @FormUrlEncoded
    @POST("Question/get_questions_count")

    Call<QuestionNumberResponse> countPstQuestions(
            @Header("x-api-key") String header,
            @Field("exam") String examId,
            @Field("year") String yearId,
            @Field("district") String districtId,
            @Field("subject") String subjectId,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("institute_id") int institute_id);

    /**
     * Same as the call above with status in place of subject.
     */
    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> countPastQuestions(
            @Header("x-api-key") String header,
            @Field("exam") String examId,
            @Field("year") String yearId,
            @Field("district") String districtId,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("status") int status,
            @Field("institute_id") int institute_id);

    /**
     * Fetches all past questions for an exam, year and district. getPastQuestions adds sub_id and
     * uses a subject-wise path.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_questions")
    Call<Pq_Questions_Response> getAllPastQuestions(
            @Header("x-api-key") String header,
            @Field("exam_id") String examId,
            @Field("year_id") String yearId,
            @Field("dist_id") String districtId,
            @Field("row") int row,
            @Field("user_id") int userId
    );

    /**
     * The body ends with row and user_id after the String ids.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_subwise_questions")
    Call<Pq_Questions_Response> getPastQuestions(
            @Header("x-api-key") String header,
            @Field("exam_id") String examId,
            @Field("year_id") String yearId,
            @Field("dist_id") String districtId,
            @Field("sub_id") String subId,
            @Field("row") int row,
            @Field("user_id") int userId

    );

    /**
     * Uses the keys exam, year and dist, which differ from the exam_id, year_id and dist_id of the
     * question calls. The two groups cannot share one parameter map.
     */
    @FormUrlEncoded
    @POST("Exams/get_pq_omr")
    Call<PracticeExamResponse> getPracticeExamQuestion(
            @Header("x-api-key") String header,
            @Field("exam") String examId,
            @Field("year") String yearId,
            @Field("dist") String districtId
    );

    /**
     * Sends the user and the institute; the reply is a NotificationResponse.
     */
    @FormUrlEncoded
    @POST("Notification/notifications_get")
    Call<NotificationResponse> geInstiNotification(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instId
    );

    /**
     * A single id selects the notifications, parsed into Myinsti_Notif_Response.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_notification")
    Call<Myinsti_Notif_Response> geNotificationsApi(
            @Header("x-api-key") String apiKey,
            @Field("id") int id
    );

    /**
     * Three methods post to Question/get_sub_subjects with subject, type, class and institute_id.
     * getSubjectsList adds user_id and getSubSubjectsByMaterialType adds m_type.
     */
    @FormUrlEncoded
    @POST("Question/get_sub_subjects")
    Call<SubjectsResponse> getSubSubjects(
            @Header("x-api-key") String header,
            @Field("subject") int parentId,
            @Field("type") int type,
            @Field("class") int standard,
            @Field("institute_id") int instId
    );


    /**
     * Only user_id separates this request from getSubSubjects.
     */
    @FormUrlEncoded
    @POST("Question/get_sub_subjects")
    Call<SubjectsResponse> getSubjectsList(
            @Header("x-api-key") String header,
            @Field("subject") int parentId,
            @Field("type") int type,
            @Field("class") int standard,
            @Field("institute_id") int instId,
            @Field("user_id") int userId
    );

    /**
     * Same path as getBankPublicVideos but sends no row or status keys.
     */
    @FormUrlEncoded
    @POST("Bank_video/get_inst_public_videos")
    Call<ClassResponse> getPublicList(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId,
            @Field("sub_id") int subId);

    /**
     * Sends the usual tallies plus start_time and end_time as strings and spend_time as an int,
     * next to the long time value g_diff. All of them pass through unchanged.
     */
    @FormUrlEncoded
    @POST("Bank_summary/get_today_exam_summaryx2")
    Call<PracticeSummeryResponse> getBankSummary(
            @Header("x-api-key") String apiKey,
            @Field("id") int apiStuId,
            @Field("time") long g_diff,
            @Field("attend_qs") int attendQs,
            @Field("miss_qs") int missQs,
            @Field("correct_ans") int correctAns,
            @Field("wrong_ans") int wrongAns,
            @Field("exam_id") String examId,
            @Field("result") String result,
            @Field("exam_type") int apiExamType,
            @Field("start_time") String startTime,
            @Field("end_time") String endTime,
            @Field("spend_time") int spendTime);

    /**
     * Exams-path subject summary with a String exam id. getTodaysExamSubjectWiseDataCount sends
     * the same keys under Psc_exam with an int.
     */
    @FormUrlEncoded
    @POST("Exams/get_summary_parent")
    Call<PrSummerySubDetails_Response> getExamSummaryParent(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") String apiExamId,
            @Field("id") int apiSubjectId
    );

    /**
     * Psc detail per subject, scoped to the user.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_summary_sub_details")
    Call<PrSummeryDetails_Response> getPscExamDetails(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") int apiExamId,
            @Field("sub_id") int id,
            @Field("user_id") int apiStudId
    );

    /**
     * Same top_parent and id keys as the Exams-path call, with an int exam id.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_summary_parent_details")
    Call<PrSummeryDetails_Response> getPscExamParentDetails(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") int apiExamId,
            @Field("top_parent") int topParent,
            @Field("id") int id
    );

    /**
     * This call sends institute_id, while getInstiProfile sends the institute under the key id to
     * a different path.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_profile")
    Call<InstituteResponse> getInstituteProfile(
            @Header("x-api-key") String header,
            @Field("institute_id") int institute_id);

    /**
     * The gallery is keyed by album_id alone.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_gallery")
    Call<MyInsti_Gallery_Response> getInstiGallery(
            @Header("x-api-key") String apiKey,
            @Field("album_id") int apiAlbumId
    );

    /**
     * The institute is sent under the key id.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_home")
    Call<MyInstiResponse> getInstiProfile(
            @Header("x-api-key") String apiKey,
            @Field("id") int apiInstId
    );

    /**
     * The parameter apiAlbumId is sent under the key id, alongside the institute and the sub id.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_capsule")
    Call<MyInstiCapsuleResponse> getInstiCapsule(
            @Header("x-api-key") String apiKey,
            @Field("id") int apiAlbumId,
            @Field("institute_id") int instituteId,
            @Field("sub_id") int subId
    );

    /**
     * Albums are listed per institute.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_album")
    Call<MyInsti_Album_Response> getInstiAlbum(
            @Header("x-api-key") String apiKey,
            @Field("institute_id") int apiInstId
    );

    /**
     * Preliminary/get_preliminary is called by two methods. This variant sends no status and
     * parses Pq_Questions_Response, while getPrelimsDegreeQuestions adds status and parses
     * QnAResponse.
     */
    @FormUrlEncoded
    @POST("Preliminary/get_preliminary")
    Call<Pq_Questions_Response> getDegreeQuestions(
            @Header("x-api-key") String header,
            @Field("subject") int subjectId,
            @Field("row") int startIndex,
            @Field("user_id") int userId, 
            @Field("type") int type
    );

    @POST("Preliminary/get_plustwo_omr_question")
    Call<PracticeExamResponse> getPlusTwoPractices(
            @Header("x-api-key") String apiKey
    );

    /**
     * Header-only, like the call above.
     */
    @POST("Preliminary/get_omr_question")
    Call<PracticeExamResponse> getTenthPractice(
            @Header("x-api-key") String header
    );

    /**
     * Header-only as well; the reply model is the same PracticeExamResponse.
     */
    @POST("Preliminary/get_degree_omr_question")
    Call<PracticeExamResponse> getDegreePreliminary(
            @Header("x-api-key") String header
    );

    /**
     * course_type is sent together with status and the user, and row pages the notes.
     */
    @FormUrlEncoded
    @POST("Question/get_notes")
    Call<NotesResponse> getNotesByCourse(
            @Header("x-api-key") String header,
            @Field("subject") int parentId,
            @Field("row") int rowNo,
            @Field("status") int status,
            @Field("user_id") int userId,
            @Field("course_type") int courseType
    );

    /**
     * Same keys as getStdyMaterialRange_v2, but the reply is parsed into Pq_Questions_Response.
     */
    @FormUrlEncoded
    @POST("Material/get_pstudy_materials")
    Call<Pq_Questions_Response> getPstFilters(
            @Header("x-api-key") String header,
            @Field("sub_id") int subId,
            @Field("institute_id") int instituteId,
            @Field("row") int row,
            @Field("status") int status,
            @Field("m_type") int material,
            @Field("from") int from,
            @Field("to") int to

    );

    /**
     * The standard number is an int and the reply is a StudyMaterialResponse.
     */
    @FormUrlEncoded
    @POST("Question/get_text_book")
    Call<StudyMaterialResponse> getTextBook(
            @Header("x-api-key") String header,
            @Field("institute_id") int instituteId,
            @Field("standard") int standardNo
    );

    /**
     * Adds status to the keys that getDegreeQuestions sends.
     */
    @FormUrlEncoded
    @POST("Preliminary/get_preliminary")
    Call<QnAResponse> getPrelimsDegreeQuestions(
            @Header("x-api-key") String header,
            @Field("subject") int subjectId,
            @Field("row") int startIndex,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("status") int status
    );

    /**
     * prelims_type is added to the bookmark keys. getPlusTwoBookmarkItem posts to the same path
     * without it.
     */
    @FormUrlEncoded
    @POST("Preliminary/get_bookmark")
    Call<Bookmark_Response> getPrelimsBookmarkItem(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("con_id") int conId,
            @Field("prelims_type") int prelimsType
    );

    /**
     * Preliminary bookmark list by user and type.
     */
    @FormUrlEncoded
    @POST("Preliminary/get_bookmark_list")
    Call<Bm_List_Response> getPrelimsFavList(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("type") int type
    );

    /**
     * Omits prelims_type, so that key is missing from the body altogether.
     */
    @FormUrlEncoded
    @POST("Preliminary/get_bookmark")
    Call<Bookmark_Response> getPlusTwoBookmarkItem(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("con_id") int conId
    );

    /**
     * The String exam id comes before the user id in the body.
     */
    @FormUrlEncoded
    @POST("Exams/get_today_exam_summary_test")
    Call<TExamHistory_Response> getTodaysExamResultTest(
            @Header("x-api-key") String header,
            @Field("exam_id") String apiExamID,
            @Field("user_id") int apiStudID
    );

    /**
     * The Bank_video and Video institute-video calls both send only the user and the institute.
     */
    @FormUrlEncoded
    @POST("Bank_video/get_inst_videos_pragathi")
    Call<ClassResponse> getBankInstituteVideos(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId
    );

    /**
     * Video-path twin of the call above.
     */
    @FormUrlEncoded
    @POST("Video/get_inst_videos_pragathi")
    Call<ClassResponse> getInstituteVideos(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId
    );

    /**
     * The only counter here sending neither user_id nor institute_id. It adds psc_type as a
     * String.
     */
    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> getQuestionsCountByPscType(
            @Header("x-api-key") String header,
            @Field("subject") int subjectId,
            @Field("type") int type,
            @Field("psc_type") String pscType,
            @Field("status") int status
    );

    /**
     * Adds course_id to the level counter's keys.
     */
    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> getQuestionsCountForCourse(
            @Header("x-api-key") String header,
            @Field("subject") int subjectId,
            @Field("level") int levelId,
            @Field("user_id") int userId,
            @Field("course_id") int courseId,
            @Field("type") int type,
            @Field("status") int status,
            @Field("institute_id") int instituteId
    );

    /**
     * Same as the course counter plus material_type, a different key from the m_type sent by the
     * materials and sub-subjects calls.
     */
    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> getQuestionsCountForMaterial(
            @Header("x-api-key") String header,
            @Field("subject") int subjectId,
            @Field("level") int levelId,
            @Field("user_id") int userId,
            @Field("course_id") int courseId,
            @Field("type") int type,
            @Field("status") int status,
            @Field("institute_id") int instituteId,
            @Field("material_type") int materialType
    );

    /**
     * The Ldc sub-subject type is a String.
     */
    @FormUrlEncoded
    @POST("Ldc/get_sub_subjects")
    Call<SubjectsResponse> getLdcSubSubjects(
            @Header("x-api-key") String header,
            @Field("subject") int subjectId,
            @Field("type") String type
    );

    /**
     * Only the subject is sent.
     */
    @FormUrlEncoded
    @POST("Preliminary/get_sub_subjects")
    Call<SubjectsResponse> getPrelimsSubSubjects(
            @Header("x-api-key") String header,
            @Field("subject") int subjectId
    );

    /**
     * The Bank_home sub-subjects call sends the institute and the user with the subject and type.
     */
    @FormUrlEncoded
    @POST("Bank_home/get_sub_subjects")
    Call<SubjectsResponse> getBankSubSubjects(
            @Header("x-api-key") String header,
            @Field("subject") int subjectId,
            @Field("type") int type,
            @Field("institute_id") int instituteId,
            @Field("user_id") int userId
    );

    /**
     * Adds m_type to getSubSubjects' keys.
     */
    @FormUrlEncoded
    @POST("Question/get_sub_subjects")
    Call<SubjectsResponse> getSubSubjectsByMaterialType(
            @Header("x-api-key") String header,
            @Field("subject") int parentId,
            @Field("type") int type,
            @Field("class") int standard,
            @Field("institute_id") int instId,
            @Field("m_type") int materialType
    );

    /**
     * Identical request to getBankPublicSubjects.
     */
    @FormUrlEncoded
    @POST("Bank_video/get_inst_public_subjects")
    Call<SubjectsResponse> getBankPublicSubjectsList(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId
    );

    /**
     * Identical request to getBankPrivateSubjects.
     */
    @FormUrlEncoded
    @POST("Bank_video/get_inst_private_subjects")
    Call<SubjectsResponse> getBankPrivateSubjectsList(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId
    );

    /**
     * Same keys as getVideosBySubject under Bank_video.
     */
    @FormUrlEncoded
    @POST("Bank_video/get_videos")
    Call<VideosResponse> getBankVideosBySubject(
            @Header("x-api-key") String apiKey,
            @Field("sub_id") int subjectId,
            @Field("course_id") int courseId,
            @Field("level_id") int levelId,
            @Field("user_id") int studentId
    );

    /**
     * The date is a string sent unchanged, with type and the user.
     */
    @FormUrlEncoded
    @POST("Question/get_pragathi_study_material")
    Call<StudyMaterialResponse> getStudyMaterialByDate(
            @Header("x-api-key") String header,
            @Field("institute_id") int instituteId,
            @Field("date") String date,
            @Field("type") int type,
            @Field("user_id") int userId
    );

    /**
     * Bank study material, selected by institute, sub id and user.
     */
    @FormUrlEncoded
    @POST("Bank_home/get_bank_study_material")
    Call<StudyMaterialResponse> getBankStudyMaterial(
            @Header("x-api-key") String header,
            @Field("institute_id") int instituteId,
            @Field("sub_id") int subId,
            @Field("user_id") int userId
    );

    /**
     * Bank_home/get_pstudy_materials is called by two methods with identical keys. This one parses
     * Pq_Questions_Response.
     */
    @FormUrlEncoded
    @POST("Bank_home/get_pstudy_materials")
    Call<Pq_Questions_Response> getBankPStudyMaterials(
            @Header("x-api-key") String header,
            @Field("sub_id") int subject,
            @Field("institute_id") int instituteId,
            @Field("row") int page,
            @Field("status") int status,
            @Field("user_id") int userId
    );

    /**
     * Same request as the call above, parsed into QnAResponse.
     */
    @FormUrlEncoded
    @POST("Bank_home/get_pstudy_materials")
    Call<QnAResponse> getBankPStudyMaterialsWithCompletion(
            @Header("x-api-key") String header,
            @Field("sub_id") int subject,
            @Field("institute_id") int instituteId,
            @Field("row") int page,
            @Field("status") int status,
            @Field("user_id") int userId
    );

    /**
     * Same two keys as getCurrentAffairsHome, sent to the Bank_home path.
     */
    @FormUrlEncoded
    @POST("Bank_home/get_home_data")
    Call<HomeResponse> getBankHomeData(
            @Header("x-api-key") String header,
            @Field("id") int userId,
            @Field("institute_id") int instId
    );

    /**
     * Header-only: Retrofit sends an empty body here too.
     */
    @POST("Ldc/get_omr_question")
    Call<PracticeExamResponse> getLdcOmrQuestions(
            @Header("x-api-key") String header
    );

    /**
     * Header-only, like the Ldc call above it.
     */
    @POST("Ldc/get_omr_lgs_question")
    Call<PracticeExamResponse> getLgsOmrQuestions(
            @Header("x-api-key") String header
    );

    /**
     * Same four keys as getExamHistory, sent to the Performance path.
     */
    @FormUrlEncoded
    @POST("Performance/get_exam_list")
    Call<ExamHistoryResponse> getPerformanceExamHistory(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("row") int pageNo,
            @Field("date") String fromDate
    );

    /**
     * type and ptype are both ints sent unchanged.
     */
    @FormUrlEncoded
    @POST("Performance/performance")
    Call<Performance_Response> getPerformance(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("ptype") int ptype
    );

    /**
     * LiveClassResponse is shared with getNotificationLink.
     */
    @FormUrlEncoded
    @POST("Question/get_today_class_link")
    Call<LiveClassResponse> getTodayClassLink(
            @Header("x-api-key") String header,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId
    );

    /**
     * Sends the institute and an int type, with no user.
     */
    @FormUrlEncoded
    @POST("Question/get_notification_link")
    Call<LiveClassResponse> getNotificationLink(
            @Header("x-api-key") String header,
            @Field("institute_id") int instituteId,
            @Field("type") int type
    );

    /**
     * The answer text is sent as typed, percent-encoded, and the reply is a Related_Response.
     */
    @FormUrlEncoded
    @POST("Question/answer_related")
    Call<Related_Response> getRelatedAnswers(
            @Header("x-api-key") String header,
            @Field("answer") String answer
    );

    /**
     * The comment text is percent-encoded in the body. The video, user and institute ids go with
     * it as ints.
     */
    @FormUrlEncoded
    @POST("Question/video_comment")
    Call<AddCommentResponse> addVideoComment(
            @Header("x-api-key") String apiKey,
            @Field("video_id") int videoId,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId,
            @Field("comment") String comment
    );


}
