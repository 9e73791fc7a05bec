/*
 * Holds one bookmark entry whose fields cover several kinds of content: text (heading,
 * description), media (image, thumbnail, video_url, file_name) and a multiple-choice question
 * (question, three options, answer, solution image), along with user, level, course and subject
 * ids. bookmark_type and type are integer codes that are not interpreted here, so for a given
 * entry any field may be null or 0, depending on which keys the JSON contains.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

public class Bm_List_Result {
    @SerializedName("id")
    private int id ;

    @SerializedName("user_id")
    private int user_id ;

    @SerializedName("bookmark_type")
    private int bookmark_type ;

    @SerializedName("type")
    private int type ;

    /**
     * An int here, unlike the boolean status on Bm_List_Response.
     */
    @SerializedName("status")
    private int status ;

    /**
     * id_of_con is a separate key from id; Bookmark_Result carries the same key together with a
     * status.
     */
    @SerializedName("id_of_con")
    private int id_of_con ;

    @SerializedName("heading")
    private String heading ;

    @SerializedName("description")
    private String description ;

    @SerializedName("image")
    private String image ;

    @SerializedName("thumbnail")
    private String thumbnail ;

    @SerializedName("video_url")
    private String video_url ;

    @SerializedName("file_name")
    private String file_name ;

    @SerializedName("date")
    private String date;

    @SerializedName("question")
    private String question ;

    /**
     * Only three options are carried, option1 to option3, alongside the answer text.
     */
    @SerializedName("option1")
    private String option1 ;

    @SerializedName("option2")
    private String option2 ;

    @SerializedName("option3")
    private String option3 ;

    @SerializedName("answer")
    private String answer ;

    @SerializedName("level_id")
    private int level_id ;

    @SerializedName("course_id")
    private int course_id ;

    @SerializedName("sub_id")
    private int sub_id ;

    /**
     * top_parent is text while sub_id, level_id and course_id are ints, the same types that
     * BankExamResult uses.
     */
    @SerializedName("top_parent")
    private String top_parent;

    /**
     * formula_status has a getter but no setter.
     */
    @SerializedName("formula_status")
    private int formula_status;

    /**
     * The JSON key "solution_image" is read into hintImage and returned by getHintImage.
     */
    @SerializedName("solution_image")
    private String hintImage;

    public String getAnswer() {
        return answer;
    }

    public int getBookmark_type() {
        return bookmark_type;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getFile_name() {
        return file_name;
    }

    public int getFormula_status() {
        return formula_status;
    }

    public String getHeading() {
        return heading;
    }

    public String getHintImage() {
        return hintImage;
    }

    public int getId() {
        return id;
    }

    public int getId_of_con() {
        return id_of_con;
    }

    public String getImage() {
        return image;
    }

    public int getLevel_id() {
        return level_id;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getQuestion() {
        return question;
    }

    public int getStatus() {
        return status;
    }

    public int getSub_id() {
        return sub_id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTop_parent() {
        return top_parent;
    }

    public int getType() {
        return type;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setBookmark_type(int bookmark_type) {
        this.bookmark_type = bookmark_type;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_of_con(int id_of_con) {
        this.id_of_con = id_of_con;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTop_parent(String top_parent) {
        this.top_parent = top_parent;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
