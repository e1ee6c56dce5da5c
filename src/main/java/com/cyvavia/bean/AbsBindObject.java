/*
 * Serializable base class whose toString uses reflection to print the runtime class name and then
 * each of its declared fields with its value, one per line inside braces.
 */
package com.cyvavia.bean;

import com.cyvavia.util.Logger;

import java.io.Serializable;
import java.lang.reflect.Field;

public abstract class AbsBindObject implements Serializable {

    @Override
    public String toString() {

        StringBuilder allFields = new StringBuilder();
        String newLine = System.getProperty("line.separator");

        allFields.append(getClass().getName());
        allFields.append(" Object {");
        allFields.append(newLine);

        Class<?> thisClass = getClass();
        // getDeclaredFields lists only the runtime class's own fields, not those of its
        // superclasses.
        Field[] fields = thisClass.getDeclaredFields();

        for (Field field : fields) {
            allFields.append("  ");

            try {
                // Every field is labelled "private String" whatever its real type.
                allFields.append("private String ");
                allFields.append(field.getName());
                allFields.append(" = ");
                // setAccessible is needed to read private fields; an IllegalAccessException is
                // logged and leaves that line unfinished.
                field.setAccessible(true);
                allFields.append(field.get(this));
                allFields.append(";");
            } catch (IllegalAccessException e) {
                Logger.log(e);
            }

            allFields.append(newLine);
        }
        allFields.append("}");

        return allFields.toString();
    }
}
