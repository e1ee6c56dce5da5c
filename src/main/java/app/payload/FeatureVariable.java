/*
 * Typed handle for a variable whose value is resolved at run time. The static factories check the
 * name, copy and freeze any list or map default, and get the instance from SdkFacade.create.
 * value() asks SdkFacade.resolveValue for the current value and hands out fresh copies of lists
 * and maps. Identity is category plus name only, so equals and hashCode ignore the type and the
 * default. Supported shapes are scalar string, int, double and boolean, plus lists and
 * string-keyed dictionaries whose element type is passed separately.
 */
package app.payload;

import app.strings.StringLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeatureVariable<T> {
   /**
    * Together with name, the only field compared by equals and hashCode.
    */
   final String category;
   final String name;
   final String type;
   /**
    * The list and map factories pass either null or an unmodifiable copy of the caller's value
    * here.
    */
   final T defaultValue;

   /**
    * Resolution is delegated to SdkFacade.resolveValue with this variable and the given options,
    * and a null result is returned as null.
    */
   public T value(SetupOptions options) {
      Object result = SdkFacade.resolveValue(this, options);
      if (result == null) {
         return null;
      } else if (result instanceof List) {
         // Hand out a copy so callers cannot modify the stored value
         return (T)(new ArrayList((List)result));
      } else {
         // Maps get the same treatment as lists, a new HashMap with the same entries; any other
         // result, such as a String or boxed number, is returned as is.
         return result instanceof Map ? (T)(new HashMap((Map)result)) : (T)result;
      }
   }

   /**
    * Resolves with a newly built SetupOptions on each call.
    */
   public T value() {
      return this.value(new SetupOptions());
   }

   /**
    * Stores the four values as given without checks; the factories below do the null-name check
    * before reaching SdkFacade.create.
    */
   public FeatureVariable(String category, String name, String type, T defaultValue) {
      this.category = category;
      this.name = name;
      this.type = type;
      this.defaultValue = defaultValue;
   }

   /**
    * Every factory throws NullPointerException for a null name before any other work:
    * createInt(null, 3) throws, while createInt("x", null) proceeds with a null default.
    */
   public static FeatureVariable<String> createString(String variableName, String defaultValue) {
      if (variableName == null) {
         throw new NullPointerException("Cannot create an ApptimizeVar with a null name");
      } else {
         return SdkFacade.create(variableName, "string", null, defaultValue);
      }
   }

   public static FeatureVariable<List<Boolean>> createBooleanList(String variableName, List<Boolean> defaultValue) {
      if (variableName == null) {
         throw new NullPointerException("Cannot create an ApptimizeVar with a null name");
      } else {
         // The list type name comes from the string table instead of a literal, and the element
         // type is boolean.
         String typeName = StringLookup.lookupStringFlagged("2094");
         if (defaultValue == null) {
            return SdkFacade.create(variableName, typeName, "boolean", null);
         } else {
            // Copying before wrapping means later edits to the caller's list do not change the
            // default, and the wrapper rejects edits made through the variable.
            return SdkFacade.create(variableName, typeName, "boolean", Collections.unmodifiableList(new ArrayList(defaultValue)));
         }
      }
   }

   public static FeatureVariable<Map<String, String>> createStringDictionary(String variableName, Map<String, String> defaultValue) {
      if (variableName == null) {
         throw new NullPointerException("Cannot create an ApptimizeVar with a null name");
      } else {
         // The element type for string-valued dictionaries is fetched from the string table.
         String elementType = StringLookup.lookupStringFlagged("2098");
         if (defaultValue == null) {
            return SdkFacade.create(variableName, "dictionary", elementType, null);
         } else {
            return SdkFacade.create(variableName, "dictionary", elementType, Collections.unmodifiableMap(new HashMap(defaultValue)));
         }
      }
   }

   public static FeatureVariable<Map<String, Integer>> createIntDictionary(String variableName, Map<String, Integer> defaultValue) {
      if (variableName == null) {
         throw new NullPointerException("Cannot create an ApptimizeVar with a null name");
      } else if (defaultValue == null) {
         return SdkFacade.create(variableName, "dictionary", "int", null);
      } else {
         return SdkFacade.create(variableName, "dictionary", "int", Collections.unmodifiableMap(new HashMap(defaultValue)));
      }
   }

   public static FeatureVariable<Double> createDouble(String variableName, Double defaultValue) {
      if (variableName == null) {
         throw new NullPointerException("Cannot create an ApptimizeVar with a null name");
      } else {
         // The scalar type name for doubles comes from the string table.
         return SdkFacade.create(variableName, StringLookup.lookupStringFlagged("2093"), null, defaultValue);
      }
   }

   public static FeatureVariable<Map<String, Double>> createDoubleDictionary(String variableName, Map<String, Double> defaultValue) {
      if (variableName == null) {
         throw new NullPointerException("Cannot create an ApptimizeVar with a null name");
      } else {
         // The dictionary type name is fetched here, while the element type stays a literal.
         String typeName = StringLookup.lookupStringFlagged("2097");
         if (defaultValue == null) {
            return SdkFacade.create(variableName, typeName, "double", null);
         } else {
            return SdkFacade.create(variableName, typeName, "double", Collections.unmodifiableMap(new HashMap(defaultValue)));
         }
      }
   }

   public static FeatureVariable<Map<String, Boolean>> createBooleanDictionary(String variableName, Map<String, Boolean> defaultValue) {
      if (variableName == null) {
         throw new NullPointerException("Cannot create an ApptimizeVar with a null name");
      } else if (defaultValue == null) {
         return SdkFacade.create(variableName, "dictionary", "boolean", null);
      } else {
         return SdkFacade.create(variableName, "dictionary", "boolean", Collections.unmodifiableMap(new HashMap(defaultValue)));
      }
   }

   public static FeatureVariable<Integer> createInt(String variableName, Integer defaultValue) {
      if (variableName == null) {
         throw new NullPointerException("Cannot create an ApptimizeVar with a null name");
      } else {
         return SdkFacade.create(variableName, "int", null, defaultValue);
      }
   }

   public static FeatureVariable<Boolean> createBoolean(String variableName, Boolean defaultValue) {
      if (variableName == null) {
         throw new NullPointerException("Cannot create an ApptimizeVar with a null name");
      } else {
         return SdkFacade.create(variableName, "boolean", null, defaultValue);
      }
   }

   public static FeatureVariable<List<String>> createStringList(String variableName, List<String> defaultValue) {
      if (variableName == null) {
         // Unlike the other factories, this one fetches its exception message from the string
         // table.
         throw new NullPointerException(StringLookup.lookupStringFlagged("2096"));
      } else if (defaultValue == null) {
         // A null default is passed on as null, not replaced with an empty list.
         return SdkFacade.create(variableName, "list", "string", null);
      } else {
         return SdkFacade.create(variableName, "list", "string", Collections.unmodifiableList(new ArrayList(defaultValue)));
      }
   }

   public static FeatureVariable<List<Integer>> createIntList(String variableName, List<Integer> defaultValue) {
      if (variableName == null) {
         throw new NullPointerException("Cannot create an ApptimizeVar with a null name");
      } else {
         String elementType = StringLookup.lookupStringFlagged("2095");
         if (defaultValue == null) {
            return SdkFacade.create(variableName, "list", elementType, null);
         } else {
            return SdkFacade.create(variableName, "list", elementType, Collections.unmodifiableList(new ArrayList(defaultValue)));
         }
      }
   }

   public static FeatureVariable<List<Double>> createDoubleList(String variableName, List<Double> defaultValue) {
      if (variableName == null) {
         throw new NullPointerException("Cannot create an ApptimizeVar with a null name");
      } else if (defaultValue == null) {
         return SdkFacade.create(variableName, "list", "double", null);
      } else {
         return SdkFacade.create(variableName, "list", "double", Collections.unmodifiableList(new ArrayList(defaultValue)));
      }
   }

   /**
    * Type and defaultValue are ignored, so an int variable and a string variable with the same
    * category and name are equal; this instance's category and name must be non-null or equals
    * throws NullPointerException.
    */
   @Override
   public boolean equals(Object other) {
      if (!(other instanceof FeatureVariable)) {
         return false;
      } else {
         FeatureVariable otherVariable = (FeatureVariable)other;
         if (!this.category.equals(otherVariable.category)) {
            return false;
         } else {
            return this.name.equals(otherVariable.name);
         }
      }
   }

   @Override
   public int hashCode() {
      // Concatenation keeps hashCode consistent with equals, since equal category and name give
      // the same string; distinct pairs such as "a"+"bc" and "ab"+"c" share a hash but stay
      // unequal.
      return (this.category + this.name).hashCode();
   }
}
