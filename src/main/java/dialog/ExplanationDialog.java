package dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Shows an explanation from its arguments: "Title", "Content" (HTML) and the button text "Ok",
 * which closes it.
 */
public final class ExplanationDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("Title"))
                .setMessage(Html.fromHtml(args.getString("Content", ""), Html.FROM_HTML_MODE_LEGACY))
                .setPositiveButton(args.getString("Ok"), null)
                .create();
    }
}
