package uz.nisd.beeline_internet.model;

import androidx.room.Entity;

/**
 * A minutes package.
 */
@Entity
public class Minute extends AmountPackage {
}
