package uz.nisd.beeline_internet.model;

import androidx.room.Entity;

/**
 * An internet package, with its price.
 */
@Entity
public class Internet extends AmountPackage {

    public String price;

    public String getPrice() {
        return price;
    }
}
