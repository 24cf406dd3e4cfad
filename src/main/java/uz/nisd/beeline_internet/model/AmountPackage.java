package uz.nisd.beeline_internet.model;

/**
 * A package with an amount (such as "1 GB" or "100 min") in each language.
 */
public class AmountPackage extends Package {

    public String amount_uz;
    public String amount_ru;
    public String amount_kr;

    public String getAmount_uz() {
        return amount_uz;
    }

    public String getAmount_ru() {
        return amount_ru;
    }

    public String getAmount_kr() {
        return amount_kr;
    }
}
