package app.bank.exam.result.adapter;

/**
 * Holds the Host marker type. The callbacks cast any Host to BankExamPage.
 */
public class BankExamContract {

    /** Implemented by the screen that receives the loaded bank exam. */
    public interface Host {
    }
}
