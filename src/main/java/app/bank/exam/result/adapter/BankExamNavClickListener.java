/*
 * Advances a BankExamPage to its next section by writing the page's shared fields directly. Each
 * case sets currentSection and loads that section. It then records sectionStart at the current
 * position, calls showCurrentQuestion, moves position on by one, and starts the page timer with a
 * time from examResponse.
 */
package app.bank.exam.result.adapter;

import android.view.View;

import com.alsavia.pragathi.Home.TodayExam.BankExam.BankExamPage;

/**
 * Moves the exam on to its next section and starts that section's timer.
 * Sections follow 21 -> 2 -> 3 and 22 -> 5 -> 6 -> 7.
 */
public class BankExamNavClickListener implements View.OnClickListener {

    public final BankExamPage page;

    public BankExamNavClickListener(BankExamPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // Sections 3 and 7, and any other value, reach default and change nothing, so a tap on a
        // last section does nothing.
        switch (page.currentSection) {
            case 2: {
                page.currentSection = 3;
                page.loadSection(page.currentSection);
                // Section 3 is timed with the reasoning time. In cases 21 and 2 the timer starts
                // before the question steps; in 22, 5 and 6 it starts after them.
                page.startTimer(page.examResponse.getReasoning_time());
                // With position at 10, sectionStart becomes 10, showCurrentQuestion runs while
                // position is still 10, and then position becomes 11.
                page.sectionStart = page.position;
                page.showCurrentQuestion();
                page.position++;
                break;
            }
            case 5: {
                page.currentSection = 6;
                page.loadSection(page.currentSection);
                page.sectionStart = page.position;
                page.showCurrentQuestion();
                page.position++;
                page.startTimer(page.examResponse.getReasoning_time());
                break;
            }
            case 6: {
                page.currentSection = 7;
                page.loadSection(page.currentSection);
                page.sectionStart = page.position;
                page.showCurrentQuestion();
                page.position++;
                page.startTimer(page.examResponse.getQuantitative_time());
                break;
            }
            case 21: {
                page.currentSection = 2;
                page.loadSection(page.currentSection);
                page.startTimer(page.examResponse.getNumerical_time());
                page.sectionStart = page.position;
                page.showCurrentQuestion();
                page.position++;
                break;
            }
            case 22: {
                page.currentSection = 5;
                page.loadSection(page.currentSection);
                page.sectionStart = page.position;
                page.showCurrentQuestion();
                page.position++;
                page.startTimer(page.examResponse.getEnglish_time());
                break;
            }
            default:
                break;
        }
    }
}
