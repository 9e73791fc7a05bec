/*
 * Shows one book passed in through the "book" extra, with its name, sale price, MRP, description
 * and cover image. When the buy button is tapped, it hands that same book and the "userName" extra
 * on to OrderBook.
 */
package com.alsavia.pragathi.Home.QR;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Model.BookModel;
import com.alsavia.pragathi.R;
import com.squareup.picasso.Picasso;

public class BookDetails extends BaseActivity {

    public BookModel book;
    public String userName;

    public void onClickBack(View view) {
        finish();
    }

    public void onClickBuyNow(View view) {
        // Both extras go on unchanged under the same keys OrderBook reads. This screen then
        // closes, so pressing back from OrderBook does not return here.
        startActivity(new Intent(this, OrderBook.class).putExtra("book", book).putExtra("userName", userName));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_details);
        // The book extra must be present, because it is dereferenced below with no null check.
        book = (BookModel) getIntent().getSerializableExtra("book");
        userName = getIntent().getStringExtra("userName");
        TextView name = findViewById(R.id.name);
        TextView price = findViewById(R.id.priceTV);
        TextView mrp = findViewById(R.id.mrpTV);
        ImageView imageView = findViewById(R.id.image);
        TextView desc = findViewById(R.id.descriptionTV);
        name.setText(book.getName());
        price.setText("₹"+book.getSaleAmount());
        mrp.setText("₹"+book.getMrp());
        desc.setText(book.getDescription());

        /**screen recorder and screenshot**/
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // The book's image name is appended to a fixed upload folder. The null callback means no
        // success or error notice is given for the load.
        Picasso.get().load("https://publisher.example/my/uploads/publications/crop/"+book.getImage()).into(imageView, null);
    }
}
