/*
 * Holds one bwDB entry: a fixed phone and type and a changeable name. CallDatabase.listByType
 * builds these from rows, and addToList stores one after checking that its phone is not listed
 * yet.
 */
package app.calls;

import app.util.AppUtils;

import x8.e_2;

public final class BwItem {

    public final String phone;
    public final int type;
    public String name;

    public BwItem(int type, String phone, String name) {
        e_2.e("phone", phone);
        e_2.e("name", name);
        this.phone = phone;
        this.type = type;
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BwItem) {
                BwItem other = (BwItem) o;
                if (e_2.a(this.phone, other.phone) && this.type == other.type) {
                    return e_2.a(this.name, other.name);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int phoneHash = this.phone.hashCode() * 31;
        Integer boxedType = Integer.valueOf(this.type);
        return AppUtils.hashCombineWithString((boxedType.hashCode() + phoneHash) * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        return AppUtils.appendTwo(new StringBuilder("BwItemClass(phone=").append(this.phone).append(", type=").append(this.type).append(", name="), this.name, ", comment=null)");
    }
}
