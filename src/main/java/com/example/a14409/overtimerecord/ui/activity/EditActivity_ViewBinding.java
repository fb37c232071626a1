/*
 * Binds five views of the edit layout into EditActivity's fields by id and nulls them on unbind.
 * It attaches no listeners; EditActivity wires its own in code.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.ui.view.MyKeyBoardView;
import com.hxt.zsdfbhjb.R;

public class EditActivity_ViewBinding implements Unbinder {
    private EditActivity target;

    public EditActivity_ViewBinding(EditActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or the view is not of
        // the given class. Binding stops at the first failure.
        target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", MyKeyBoardView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit_, "field 'edit'", EditText.class);
        target.finishHead = Utils.findRequiredViewAsType(source, R.id.finish_head, "field 'finishHead'", ImageView.class);
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", TextView.class);
    }

    @Override
    public void unbind() {
        EditActivity target = this.target;
        // The first unbind nulls target, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.keyboardView = null;
        target.edit = null;
        target.finishHead = null;
        target.headTitle = null;
        target.editText = null;
    }
}
