package app.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.alsavia.pragathi.Model.Exam;

/**
 * The device's database of exam results waiting for upload (Room), one per app. The today-exam
 * list looks up its saved exams while binding rows, so queries may run on the main thread.
 */
public class ExamDatabase {

    private static ExamDatabase instance;

    public final AppDatabase database;

    private ExamDatabase(Context context) {
        database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "exams").allowMainThreadQueries().build();
    }

    public static synchronized ExamDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new ExamDatabase(context);
        }
        return instance;
    }

    @Database(entities = Exam.class, version = 1, exportSchema = false)
    public abstract static class AppDatabase extends RoomDatabase {
        public abstract ExamDao examDao();
    }
}
