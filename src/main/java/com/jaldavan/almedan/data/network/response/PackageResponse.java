/*
 * Its own fields are only those of BaseResponse, so parsing it yields success and error;
 * PackageResult and Item are static nested types that can be built and parsed on their own.
 */
package com.jaldavan.almedan.data.network.response;

public class PackageResponse extends BaseResponse {

    /**
     * One package: id, family, an int price and quantity, and the Item it holds; every field has a
     * setter.
     */
    public static class PackageResult {
        private String id;
        private String family;
        private int price;
        private int quantity;
        /**
         * Null when the JSON has no item, so getItem().getMultiplier() needs a check first.
         */
        private Item item;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFamily() {
            return family;
        }

        public void setFamily(String family) {
            this.family = family;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public Item getItem() {
            return item;
        }

        public void setItem(Item item) {
            this.item = item;
        }
    }

    /**
     * Holds a single int multiplier, 0 when the JSON omits it.
     */
    public static class Item {
        private int multiplier;

        public int getMultiplier() {
            return multiplier;
        }

        public void setMultiplier(int multiplier) {
            this.multiplier = multiplier;
        }
    }
}
