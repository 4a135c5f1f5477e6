/*
 * Save handler for addBWActivity's form. It reads the phone and name from the binding. In edit
 * mode it updates the bwDB row stored under the original phone and renames matching recent calls.
 * Otherwise it adds a new item. Edit mode and the original phone sit in Ref boxes that are read at
 * click time. The secondary constructor wraps plain values in new boxes.
 */
package app.ui.actions

import android.content.ContentValues
import android.content.Context
import android.view.View
import android.widget.Toast
import app.calls.BaseDBHelper
import app.calls.BwItem
import app.calls.CallDatabase
import callfilter.app.R
import callfilter.app.ui.bwlist.addBWActivity
import kotlin.jvm.internal.Ref

class SaveBwEntryListener(val activity: addBWActivity, val kind: Int, val updateExisting: Ref.BooleanRef, val originalPhone: Ref.ObjectRef<String>) : View.OnClickListener{
    // addBWActivity's form: edit mode and the number the screen opened with
    constructor(activity: addBWActivity, kind: Int, isEdit: Boolean, phone: String) :
        this(activity, kind, Ref.BooleanRef().apply { element = isEdit }, Ref.ObjectRef<String>().apply { element = phone })

    override fun onClick(view: View?) {
        val phone = activity.contentBinding.editTextPhone.text.toString()
        // A phone ending in * turns on the useMasks flag in the Settings preferences; nothing here
        // turns it off.
        if(phone.endsWith('*')){
            val settings = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            val editor = settings?.edit()
            editor?.putBoolean("useMasks", true)
            editor?.apply()
        }
        val name = activity.contentBinding.editTextName.text.toString()
        val item = BwItem(kind, phone, name)
        // Opens bwDB at version 3, and the helper is closed after either branch.
        val dbHelper = CallDatabase(activity.applicationContext, "bwDB", null, 3)
        if (updateExisting.element){

            val newName = item.name
            //new values for the edited entry
            val values = ContentValues()
            values.put("phone", phone)
            values.put("name", item.name)
            var whereArgs = arrayOfNulls<String>(1)
            // Rows are matched by the phone the screen opened with, so if 123 is edited to 456,
            // the row whose phone is 123 gets 456.
            whereArgs[0] = originalPhone.element
            val recentCallsHelper = BaseDBHelper(activity.applicationContext)
            // Recent calls are updated with the new name, keyed by the new phone, before the bwDB
            // row is written.
            recentCallsHelper.updateCompanyNameInRecentCalls(newName, phone)
            dbHelper.writableDatabase.update("bwDB", values, "phone=?", whereArgs)
            Toast.makeText(activity.applicationContext, activity.getString(
                R.string.sBwSavedToast), Toast.LENGTH_SHORT).show()

        }
        else {
            // In add mode the toast appears only when addToList reports success, but the activity
            // finishes either way.
            val added = dbHelper.addToList(item, activity.applicationContext)
            if (added) {
                Toast.makeText(activity.applicationContext, activity.getString(
                    R.string.sBwAddedToast), Toast.LENGTH_SHORT).show()
            }
        }
        dbHelper.close()
        activity.finish()
    }
}
