/*
 * Contract for a bounded stamina value with relative add and subtract.
 */
package com.soldatia.capability;

/**
 * Stamina capability interface.
 */
public interface IStamina {
    int getStamina();
    void setStamina(int stamina);
    void addStamina(int amount);
    void subStamina(int amount);
    int getMaxStamina();
}
