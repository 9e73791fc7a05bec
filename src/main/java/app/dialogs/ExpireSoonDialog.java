/*
 * Shows a borderless dialog warning that the account is about to be banned, using the expire_soon
 * layout with its date row hidden. The call button opens the phone dialer with phoneNumber filled
 * in, or shows a short toast when no number was given. remindLater just dismisses the dialog. Taps
 * outside the dialog do not close it.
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

public class ExpireSoonDialog extends Dialog {

    public Context context;
    public String phoneNumber;

    public ExpireSoonDialog(@NonNull Context context, String phoneNumber) {
        super(context);

        this.context=context;
        this.phoneNumber=phoneNumber;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.expire_soon);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        // A transparent window background leaves only the layout's own drawing visible around the
        // dialog content.
        if(window!=null) window.setBackgroundDrawableResource(android.R.color.transparent);

        TextView msgTV=(TextView)findViewById(R.id.msgTV);
        msgTV.setText("Your account is about to be banned. Attend your exams to avoid banning");

        TextView callInstitute=(TextView)findViewById(R.id.callInstitute);

        callInstitute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(phoneNumber!=null && phoneNumber.length()>0){
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent=new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "No number provided", Toast.LENGTH_SHORT).show();
                }
            }
        });


        (findViewById(R.id.dateLyt)).setVisibility(View.GONE);
        TextView remindLater=(TextView)findViewById(R.id.remindLater);
        remindLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
