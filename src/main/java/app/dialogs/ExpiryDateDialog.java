/*
 * Shows the expire_soon layout as a borderless dialog that puts expiryDate into its expiryDate
 * text view. It has the same call and remindLater buttons as the expire-soon dialog. Unlike that
 * dialog, it leaves the message text and the date row as the layout defines them, and it does not
 * call setCanceledOnTouchOutside.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alsavia.pragathi.R;

public class ExpiryDateDialog extends Dialog {

    public Context context;
    public String phoneNumber, expiryDate;

    public ExpiryDateDialog(@NonNull Context context, String phoneNumber, String expiryDate) {
        super(context);

        this.context=context;
        this.phoneNumber=phoneNumber;
        this.expiryDate=expiryDate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features can only be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.expire_soon);

        Window window = getWindow();
        if(window!=null) window.setBackgroundDrawableResource(android.R.color.transparent);

        TextView callInstitute=(TextView)findViewById(R.id.callInstitute);

        callInstitute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty number goes to the toast instead of starting the dialer with an
                // empty tel URI.
                if(phoneNumber!=null && phoneNumber.length()>0){
                    Intent intent=new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "No number provided", Toast.LENGTH_SHORT).show();
                }
            }
        });

        TextView msgTV=(TextView)findViewById(R.id.expiryDate);
        // A null expiryDate leaves the view showing empty text.
        msgTV.setText(expiryDate);

        TextView remindLater=(TextView)findViewById(R.id.remindLater);
        remindLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
