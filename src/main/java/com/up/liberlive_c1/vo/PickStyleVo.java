/*
 * Parcelable description of a pick style: id, name and name_en, code and complete code, beat,
 * tempo, description, two covers and a nested CategoryDTO. writeToParcel writes the id first, then
 * nine strings in a fixed order, then the category. The Parcel constructor and readFromParcel read
 * the values back in that same order, because a Parcel stores values without names. CategoryDTO
 * follows the same scheme for its own four fields.
 */
package com.up.liberlive_c1.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class PickStyleVo implements Parcelable {
    /**
     * Required by Parcelable. Android uses it to rebuild instances and arrays from a Parcel, and
     * it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<PickStyleVo> CREATOR = new Parcelable.Creator<PickStyleVo>() {
        @Override
        public PickStyleVo createFromParcel(Parcel source) {
            return new PickStyleVo(source);
        }

        @Override
        public PickStyleVo[] newArray(int size) {
            return new PickStyleVo[size];
        }
    };
    private int id;
    private String name;
    private String code;
    private String complete_code;
    private String beat;
    private String tempo;
    private String desc;
    private String cover;
    private String cover2;
    private CategoryDTO category;
    /**
     * Written and read before category even though it is declared after it; the parcel order, not
     * the declaration order, is what must match.
     */
    private String name_en;

    /**
     * Leaves every field at its default: id is 0 and the rest are null.
     */
    public PickStyleVo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getComplete_code() {
        return complete_code;
    }

    public void setComplete_code(String complete_code) {
        this.complete_code = complete_code;
    }

    public String getBeat() {
        return beat;
    }

    public void setBeat(String beat) {
        this.beat = beat;
    }

    public String getTempo() {
        return tempo;
    }

    public void setTempo(String tempo) {
        this.tempo = tempo;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover2() {
        return cover2;
    }

    public void setCover2(String cover2) {
        this.cover2 = cover2;
    }

    public CategoryDTO getCategory() {
        return category;
    }

    public void setCategory(CategoryDTO category) {
        this.category = category;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    @Override
    public int describeContents() {
        // Reports no file descriptors in the contents, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor and readFromParcel; adding a field
        // means inserting it at the same place in all three.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.complete_code);
        dest.writeString(this.beat);
        dest.writeString(this.tempo);
        dest.writeString(this.desc);
        dest.writeString(this.cover);
        dest.writeString(this.cover2);
        dest.writeString(this.name_en);
        // The nested category is written last along with its class name, so the reader must supply
        // a class loader that can find CategoryDTO. A null category round-trips as null.
        dest.writeParcelable(this.category, flags);
    }

    /**
     * Refills an existing instance from a Parcel positioned at the start of this object's data, in
     * the same order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.name = source.readString();
        this.code = source.readString();
        this.complete_code = source.readString();
        this.beat = source.readString();
        this.tempo = source.readString();
        this.desc = source.readString();
        this.cover = source.readString();
        this.cover2 = source.readString();
        this.name_en = source.readString();
        // CategoryDTO's own class loader is passed so the nested Parcelable class can be resolved.
        this.category = source.readParcelable(CategoryDTO.class.getClassLoader());
    }

    /**
     * Called by CREATOR. It reads the fields in exactly the order writeToParcel wrote them, so any
     * mismatch would shift every later value.
     */
    public PickStyleVo(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.code = in.readString();
        this.complete_code = in.readString();
        this.beat = in.readString();
        this.tempo = in.readString();
        this.desc = in.readString();
        this.cover = in.readString();
        this.cover2 = in.readString();
        this.name_en = in.readString();
        this.category = in.readParcelable(CategoryDTO.class.getClassLoader());
    }

    /**
     * Nested category holding id, code, name and name_en, parcelled in its own fixed order.
     */
    public static class CategoryDTO implements Parcelable {
        /**
         * Lets readParcelable in the outer class rebuild this type.
         */
        public static final Parcelable.Creator<CategoryDTO> CREATOR = new Parcelable.Creator<CategoryDTO>() {
            @Override
            public CategoryDTO createFromParcel(Parcel source) {
                return new CategoryDTO(source);
            }

            @Override
            public CategoryDTO[] newArray(int size) {
                return new CategoryDTO[size];
            }
        };
        private int id;
        private String code;
        private String name;
        private String name_en;

        public CategoryDTO() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName_en() {
            return name_en;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes name before code, although they are declared the other way round; both
            // readers use this same name-then-code order.
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.code);
            dest.writeString(this.name_en);
        }

        /**
         * Uses the same read order as the Parcel constructor below; keep both in step with
         * writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.id = source.readInt();
            this.name = source.readString();
            this.code = source.readString();
            this.name_en = source.readString();
        }

        public CategoryDTO(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.code = in.readString();
            this.name_en = in.readString();
        }
    }
}
