/*
 * Room generates the implementation of these queries on the exam table. countExam and findExam
 * look up a saved result by examId, and findExam returns null when no row matches.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.alsavia.pragathi.Model.Exam;

import java.util.List;

/**
 * The exam results kept on the device until they are uploaded.
 */
@Dao
public interface ExamDao {

    @Insert
    void insert(Exam exam);

    @Query("SELECT * FROM exam")
    List<Exam> getAll();

    @Delete
    void delete(Exam exam);

    @Query("SELECT COUNT(*) FROM exam WHERE examId = :examId")
    int countExam(String examId);

    @Query("SELECT * FROM exam WHERE examId = :examId LIMIT 1")
    Exam findExam(String examId);
}
