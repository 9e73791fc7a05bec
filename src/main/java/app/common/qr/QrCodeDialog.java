/*
 * A dialog over the home screen for one book. It shows the book's name and cover and offers three
 * buttons. Each button first dismisses the dialog. It then opens the home's QR scanner, starts
 * QRSerialNumber with the book id as "subId", or starts BookDetails with the whole book and the
 * user name. The home activity serves both as the dialog's context and as the launcher of each
 * next screen.
 */
package app.common.qr;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavia.pragathi.Home.QR.BookDetails;
import com.alsavia.pragathi.Home.QR.QRSerialNumber;
import com.alsavia.pragathi.Model.BookModel;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;
import com.alsavia.pragathi.R;
import com.squareup.picasso.Picasso;

/**
 * The QR book entry of the home screen: the book, with its QR scanner, the registration of its
 * serial number and its details (to buy it).
 */
public class QrCodeDialog extends Dialog {
    public final Pragathi_Home home;
    public final BookModel book;
    public final String userName;

    public QrCodeDialog(Pragathi_Home home, BookModel book, String userName) {
        super(home);
        this.home = home;
        this.book = book;
        this.userName = userName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_code_dialog);
        ((TextView) findViewById(R.id.title)).setText(book.getName());
        // Picasso loads the cover asynchronously, so the dialog can appear before the image does.
        Picasso.get().load("https://media.example/my/uploads/book/" + book.getImage()).into((ImageView) findViewById(R.id.image));
        findViewById(R.id.scanBtn).setOnClickListener(v -> {
            dismiss();
            // The home opens the scanner itself and is given the tapped button as its view
            // argument.
            home.openQRCodeScanner(v);
        });
        findViewById(R.id.serialBtn).setOnClickListener(v -> {
            dismiss();
            home.startActivity(new Intent(home, QRSerialNumber.class).putExtra("subId", book.getId()));
        });
        findViewById(R.id.detailsBtn).setOnClickListener(v -> {
            dismiss();
            // Passing the whole BookModel as an extra compiles only because it is Serializable or
            // Parcelable.
            home.startActivity(new Intent(home, BookDetails.class).putExtra("book", book).putExtra("userName", userName));
        });
    }
}
