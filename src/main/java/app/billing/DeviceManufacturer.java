/*
 * Lists device makers, each with a display name and two lists of lowercase keyword strings, one
 * for brands and one for models. Some entries group several brands, such as Xiaomi with Redmi and
 * POCO, or Transsion with Infinix, Tecno and itel.
 */
package app.billing;

import java.util.List;

import arrays.ArrayConversions;
import lists.ListFactory;

public enum DeviceManufacturer {
    XIAOMI("Xiaomi / Redmi / POCO", ListFactory.singleton("xiaomi"), ArrayConversions.toList(new String[]{"xiaomi", "redmi", "poco"})),
    HUAWEI("Huawei", ListFactory.singleton("huawei"), ListFactory.singleton("huawei")),
    HONOR("Honor", ListFactory.singleton("honor"), ListFactory.singleton("honor")),
    OPPO("OPPO", ListFactory.singleton("oppo"), ListFactory.singleton("oppo")),
    REALME("Realme", ListFactory.singleton("realme"), ListFactory.singleton("realme")),
    ONEPLUS("OnePlus", ListFactory.singleton("oneplus"), ListFactory.singleton("oneplus")),
    VIVO("Vivo", ListFactory.singleton("vivo"), ListFactory.singleton("vivo")),
    IQOO("iQOO", ListFactory.singleton("iqoo"), ListFactory.singleton("iqoo")),
    ASUS("ASUS", ListFactory.singleton("asus"), ListFactory.singleton("asus")),
    /**
     * Three brand keywords are listed but only "nokia" for models.
     */
    NOKIA_HMD("Nokia / HMD", ArrayConversions.toList(new String[]{"hmd", "hmd global", "nokia"}), ListFactory.singleton("nokia")),
    /**
     * Brand and model lists hold the same four keywords, but in different order.
     */
    TRANSSION("Transsion (Infinix / Tecno / itel)", ArrayConversions.toList(new String[]{"transsion", "infinix", "tecno", "itel"}), ArrayConversions.toList(new String[]{"infinix", "tecno", "itel", "transsion"})),
    MEIZU("Meizu", ListFactory.singleton("meizu"), ListFactory.singleton("meizu")),
    LETV("Letv / LeEco", ArrayConversions.toList(new String[]{"letv", "leeco"}), ArrayConversions.toList(new String[]{"letv", "leeco"}));

    public final String displayName;
    /**
     * Raw lists with no declared element type; every entry above puts only Strings in them.
     */
    public final List brandKeywords;
    public final List modelKeywords;

    private DeviceManufacturer(String displayName, List brandKeywords, List modelKeywords) {
        this.displayName = displayName;
        this.brandKeywords = brandKeywords;
        this.modelKeywords = modelKeywords;
    }
}
