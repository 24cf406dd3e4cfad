package uz.nisd.beeline_internet.model;

import androidx.room.Entity;

/**
 * A service, switched on by its code.
 */
@Entity
public class Service extends Package {
}
