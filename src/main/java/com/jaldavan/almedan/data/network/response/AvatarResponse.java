/*
 * Holds a list of avatars from a server reply and, the first time each list is read, appends a
 * fixed set of built-in avatars after the server's entries. The transient marker field remembers
 * which list has already been extended, so repeated getResult calls do not add the set again. Gson
 * skips that marker because it excludes transient fields by default.
 */
package com.jaldavan.almedan.data.network.response;

import com.jaldavan.almedan.data.model.Avatar;

import java.util.ArrayList;
import java.util.List;

public class AvatarResponse {

    private boolean success;
    /**
     * The initializer gives an empty list when the reply lacks a result key, so the built-in
     * avatars are still returned in that case. An explicit null in the JSON replaces the list with
     * null.
     */
    private List<Avatar> result = new ArrayList<Avatar>();
    /** The list that getResult last appended the built-in avatars to. */
    private transient List<Avatar> builtInTarget;

    public boolean isSuccess() {
        return success;
    }
    public void setSuccess(boolean success) {
        this.success = success;
    }
    // Appends the built-in avatar list to the result once per list.
    public List<Avatar> getResult() {
        // The comparison is by reference. When result is null it matches the initial null marker,
        // so null is returned and nothing is appended.
        if (result == builtInTarget) {
            return result;
        }
        builtInTarget = result;
        // Eighteen entries are added once, after whatever the server returned. A reply with 3
        // avatars reads 21 on every call.
        result.add(new Avatar("public/avatars/81d17fc2f9d60129ad47b0efe3615e5feac204620338b457.png","593ff16661536859fbfc127f"));
        result.add(new Avatar("public/avatars/6fcd2bc790310470a0d4a59274d7dab68beadb8611752aa2.png","593ff16661536859fbfc1280"));
        result.add(new Avatar("public/avatars/5974770b976198682bf34fff02bffc7aaf9aa96c5d1f359a.png","593ff16661536859fbfc1281"));
        result.add(new Avatar("public/avatars/308ac172779196474bebe3afdd247e2d871921ea672561be.png","593ff16661536859fbfc1282"));
        result.add(new Avatar("public/avatars/ed9d5e9e5d8d274121cbd7333cf70a0c005e720b6e084d73.png","593ff16661536859fbfc1283"));
        result.add(new Avatar("public/avatars/728aa729cc1aba57000d19b8a214533a765e1b29e2ba4b3e.png","593ff16661536859fbfc1284"));
        result.add(new Avatar("public/avatars/f8b5d73fda036dbe51268de08db4e024ba4e3c3e70d63378.png","593ff16661536859fbfc1285"));
        result.add(new Avatar("public/avatars/1658c76c0bf188e40712297b8edee11ccc2e123c7146d604.png","593ff16661536859fbfc1286"));
        result.add(new Avatar("public/avatars/1108379ea5707006e2712ee3c78a52f7f42368f76e257a8e.png","593ff16661536859fbfc1287"));
        result.add(new Avatar("public/avatars/4944cc7bac60031f237e71f45896182a6cfa270251bf341c.png","593ff16661536859fbfc1288"));
        result.add(new Avatar("public/avatars/9bfe76abbd684a564634707db08b52d2f3869dfb09226913.png","593ff16661536859fbfc1289"));
        result.add(new Avatar("public/avatars/74cf93635ab2bf043b8390fad676dd1001770bb03ad266e3.png","593ff16661536859fbfc128a"));
        result.add(new Avatar("public/avatars/ae32beb4878d6bd87e3de7c904412e552b42f80a58a27fc9.png","593ff16661536859fbfc128b"));
        result.add(new Avatar("public/avatars/b38368844531d151c131b855c17dc7b6ecf7a1a5ce9ea0a9.png","593ff16661536859fbfc128c"));
        result.add(new Avatar("public/avatars/a4ea87553ae9c0da07437bc2caf66515ca02d5f9ce6cc78c.png","593ff16661536859fbfc128d"));
        result.add(new Avatar("public/avatars/3a35c648c2ea5ca64dc189b2ac55590229ee8cae1d97ce7f.png","593ff16661536859fbfc128e"));
        result.add(new Avatar("public/avatars/fbb7e856fba413610807a08dbd958989c4bc518a97a86902.png","593ff16661536859fbfc128f"));
        result.add(new Avatar("public/avatars/bcd1cee422be62d75653d2d2391c88acefaca515e7a74b5b.png","593ff16661536859fbfc1290"));
        return result;
    }

    /**
     * The new list has not been extended yet, so the next getResult appends the eighteen entries
     * to it. For example, after setResult with a two-item list, getResult returns twenty items.
     * The list passed in is changed in place by that call.
     */
    public void setResult(List<Avatar> result) {
        this.result = result;
    }


}
