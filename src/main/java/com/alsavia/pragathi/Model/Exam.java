/*
 * A Room entity whose fields each become a column of the "exam" table. Room writes rows from the
 * getters. When reading, it builds through the constructor and then uses setId for the key that
 * the constructor lacks. The result JSON and the time strings are stored as plain text with no
 * conversion.
 */
package com.alsavia.pragathi.Model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An exam result kept on the device when it could not be uploaded; JobSchedulerService uploads and
 * removes it once the network is back. result is the answers as JSON (ResultData_Model rows).
 */
@Entity(tableName = "exam")
public class Exam {
    /**
     * A new Exam has id 0, which Room treats as unset, so each insert gets a fresh key. The key
     * then identifies the row to Room.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int userId, time, attend_qs, miss_qs, correct_ans, wrong_ans;
    /**
     * Stored as one text column. Nothing here checks that it is valid JSON.
     */
    private String result;
    private int type;
    /**
     * start and end stay as strings with no date conversion, so their format is whatever the
     * caller wrote.
     */
    private String examId, examNewId, examName, start, end;
    private int spendTime, districtId, instituteId;

    /**
     * Room matches these parameters to fields by name, so renaming one without its field stops
     * Room from using this constructor. id is not taken and stays 0 until insert.
     */
    public Exam(int userId, int time, int attend_qs, int miss_qs, int correct_ans, int wrong_ans, String result, int type, String examId,
                String examNewId, String examName, String start, String end, int spendTime, int districtId, int instituteId) {
        this.userId = userId;
        this.time = time;
        this.attend_qs = attend_qs;
        this.miss_qs = miss_qs;
        this.correct_ans = correct_ans;
        this.wrong_ans = wrong_ans;
        this.result = result;
        this.type = type;
        this.examId = examId;
        this.examNewId = examNewId;
        this.examName = examName;
        this.start = start;
        this.end = end;
        this.spendTime = spendTime;
        this.districtId = districtId;
        this.instituteId = instituteId;
    }

    public int getId() {
        return id;
    }

    /**
     * This is the only setter, used to put the generated key on objects read back from the table.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public int getTime() {
        return time;
    }

    public int getAttend_qs() {
        return attend_qs;
    }

    public int getMiss_qs() {
        return miss_qs;
    }

    public int getCorrect_ans() {
        return correct_ans;
    }

    public int getWrong_ans() {
        return wrong_ans;
    }

    public String getResult() {
        return result;
    }

    public int getType() {
        return type;
    }

    public String getExamId() {
        return examId;
    }

    public String getExamNewId() {
        return examNewId;
    }

    public String getExamName() {
        return examName;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public int getSpendTime() {
        return spendTime;
    }

    public int getDistrictId() {
        return districtId;
    }

    public int getInstituteId() {
        return instituteId;
    }
}
