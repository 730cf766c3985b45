/*
 * Class with no fields or methods; an instance carries only its type.
 */
package com.jaldavan.almedan.event;

public class UpdateGoldEvent {
}
