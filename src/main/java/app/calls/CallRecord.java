/*
 * Carries one call's details as CallDatabase reads and writes them: phone, date, company, type and
 * type_data as stored, plus an optional contact name, the stored timestamp as text and an online
 * flag. The full constructor takes a defaults bit mask, and the shorter ones pass 0. The last four
 * fields start as copies of phone, type, typeData and company but are separate fields.
 */
package app.calls;

import app.util.AppUtils;

import x8.e_2;

public final class CallRecord {

    public String phone;
    public final String date;
    public String company;
    public String type;
    public String typeData;
    public final String contactName;
    public final String timestamp;
    /**
     * Every constructor sets it to false. It still counts in equals and hashCode, so flipping it
     * changes how the record matches in hashed collections.
     */
    public boolean isOnline;
    // phone, type, typeData and company under the names RecentCallAdapter reads; it writes status
    // and code together with type and typeData, so the record stays one.
    public String number;
    public String status;
    public String code;
    public String details;

    /**
     * Bit 32 of defaults drops contactName and bit 128 drops timestamp, whatever was passed; other
     * bits are ignored here. For example, 448 keeps the contact name and drops the timestamp, and
     * 352 does the reverse.
     */
    public CallRecord(String phone, String date, String company, String type, String typeData, String contactName, String timestamp, int defaults) {
        if ((defaults & 32) != 0) {
            contactName = null;
        }
        if ((defaults & 128) != 0) {
            timestamp = null;
        }
        e_2.e("phone", phone);
        e_2.e("company", company);
        e_2.e("type", type);
        e_2.e("typeData", typeData);
        this.phone = phone;
        this.date = date;
        this.company = company;
        this.type = type;
        this.typeData = typeData;
        this.contactName = contactName;
        this.timestamp = timestamp;
        this.isOnline = false;
        // These copies are taken once, so later writes to phone, type, typeData or company do not
        // reach number, status, code or details, and the other way round.
        this.number = phone;
        this.status = type;
        this.code = typeData;
        this.details = company;
    }

    /** A record with no contact name or timestamp, as the screening services build them. */
    public CallRecord(String phone, String date, String company, String type, String typeData) {
        this(phone, date, company, type, typeData, null, null, 0);
    }

    public CallRecord(String phone, String date, String company, String type, String typeData, String contactName) {
        this(phone, date, company, type, typeData, contactName, null, 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CallRecord) {
                CallRecord other = (CallRecord) o;
                // Every field, including isOnline, takes part in equality; each may be null.
                if (e_2.a(this.phone, other.phone) && e_2.a(this.date, other.date) && e_2.a(this.company, other.company) && e_2.a(this.type, other.type) && e_2.a(this.typeData, other.typeData) && e_2.a(this.contactName, other.contactName) && e_2.a(this.timestamp, other.timestamp) && this.isOnline == other.isOnline) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds phone, date, company, type and typeData in that order through
        // AppUtils.hashCombineWithString with multiplier 31. These are the fields equals compares;
        // number, status, code and details stay out of both. phone.hashCode needs a non-null
        // phone.
        int fieldsHash = AppUtils.hashCombineWithString(AppUtils.hashCombineWithString(AppUtils.hashCombineWithString(AppUtils.hashCombineWithString(this.phone.hashCode() * 31, 31, this.date), 31, this.company), 31, this.type), 31, this.typeData);
        String contact = this.contactName;
        // 961 = 31 * 31: the always-null sim number adds an extra step
        int withContact = (fieldsHash + (contact == null ? 0 : contact.hashCode())) * 961;
        String time = this.timestamp;
        int withTimestamp = (withContact + (time != null ? time.hashCode() : 0)) * 31;
        return Boolean.hashCode(this.isOnline) + withTimestamp;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PhoneClass(phone=");
        sb.append(this.phone);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", company=");
        sb.append(this.company);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", typeData=");
        sb.append(this.typeData);
        sb.append(", contactName=");
        sb.append(this.contactName);
        sb.append(", simNum=null, timestamp=");
        sb.append(this.timestamp);
        sb.append(", isOnline=");
        sb.append(this.isOnline);
        sb.append(")");
        return sb.toString();
    }
}
