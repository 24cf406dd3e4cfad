package uz.nisd.beeline_internet.model;

import androidx.room.Entity;

/**
 * An SMS package.
 */
@Entity
public class Sms extends AmountPackage {
}
