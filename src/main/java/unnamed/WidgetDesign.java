/*
 * Lets a design fragment build its pages of features. addPage creates a PageBuilder, appends it to
 * the inherited pages list at once and hands it back for chained calls. Each builder keeps an
 * icon, a title, an ordered list of features and a reset flag. Every feature adder ends in
 * addFeature(BaseFeature), either directly or after instantiating a class through its no-argument
 * constructor. The separator and closing methods change nothing.
 */
package unnamed;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every widget's design: onCreateFragment lays out its pages of features with
 * addPage(icon, title) and the page builder's adders.
 */
public abstract class WidgetDesign extends DesignFragment {

    /**
     * Resolves the title text through getString first, so both overloads end in the same page
     * creation.
     */
    public PageBuilder addPage(@DrawableRes int iconRes, @StringRes int titleRes) {
        return addPage(iconRes, getString(titleRes));
    }

    public PageBuilder addPage(@DrawableRes int iconRes, CharSequence title) {
        // The page joins pages before any feature is added, so pages keeps the order of the
        // addPage calls, and later adders reach the same object that the list holds.
        PageBuilder page = new PageBuilder(iconRes, title);
        pages.add(page);
        return page;
    }

    /**
     * One page (tab) of the design. The page is shown from addPage on; the closers (build, commit,
     * finish, endPage, end, done, complete) only end the caller's work on it.
     */
    public static final class PageBuilder {
        public final int iconRes;
        public final CharSequence title;
        /**
         * Features are kept in the order they were added; the same instance added twice appears
         * twice.
         */
        public final List<BaseFeature> features = new ArrayList<>();

        public PageBuilder(int iconRes, CharSequence title) {
            this.iconRes = iconRes;
            this.title = title;
        }

        public PageBuilder addFeature(BaseFeature feature) {
            features.add(feature);
            return this;
        }

        /** The feature is made through its no-argument constructor. */
        public PageBuilder addFeature(Class<? extends BaseFeature> featureClass) {
            // Each call builds a fresh instance. A missing no-argument constructor, an abstract
            // class, an inaccessible constructor or an exception thrown inside the constructor
            // surfaces as IllegalArgumentException with the reflective cause attached.
            try {
                return addFeature(featureClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create feature " + featureClass.getName(), e);
            }
        }

        /**
         * This and the other class-taking aliases down to add(Class) only forward, so each call
         * instantiates a new feature.
         */
        public PageBuilder addFeatureClass(Class<? extends BaseFeature> featureClass) {
            return addFeature(featureClass);
        }

        /** Kotlin designs name several feature classes at once. */
        @SafeVarargs
        public final PageBuilder addFeatureClass(kotlin.reflect.KClass<? extends BaseFeature>... featureClasses) {
            // Classes are instantiated in argument order; if one fails, the ones before it stay on
            // the page. Passing no arguments adds nothing.
            for (kotlin.reflect.KClass<? extends BaseFeature> featureClass : featureClasses) {
                addFeature(kotlin.jvm.JvmClassMappingKt.getJavaClass(featureClass));
            }
            return this;
        }

        public PageBuilder addClass(Class<? extends BaseFeature> featureClass) {
            return addFeature(featureClass);
        }

        public PageBuilder addFeatureType(Class<? extends BaseFeature> featureClass) {
            return addFeature(featureClass);
        }

        public PageBuilder addType(Class<? extends BaseFeature> featureClass) {
            return addFeature(featureClass);
        }

        public PageBuilder register(Class<? extends BaseFeature> featureClass) {
            return addFeature(featureClass);
        }

        public PageBuilder createFeatureShotcut(Class<? extends BaseFeature> featureClass) {
            return addFeature(featureClass);
        }

        public PageBuilder add(Class<? extends BaseFeature> featureClass) {
            return addFeature(featureClass);
        }

        /**
         * The instance-taking aliases down to addCustomFeature store the given object itself, so
         * changes made to it afterwards show on the page.
         */
        public PageBuilder add(BaseFeature feature) {
            return addFeature(feature);
        }

        public PageBuilder addFeatureInstance(BaseFeature feature) {
            return addFeature(feature);
        }

        public PageBuilder addShapeFeature(BaseFeature feature) {
            return addFeature(feature);
        }

        public PageBuilder addStyledFeature(BaseFeature feature) {
            return addFeature(feature);
        }

        public PageBuilder addShortcutFeature(BaseFeature feature) {
            return addFeature(feature);
        }

        public PageBuilder addPreparedFeature(BaseFeature feature) {
            return addFeature(feature);
        }

        public PageBuilder addFeatureItem(BaseFeature feature) {
            return addFeature(feature);
        }

        public PageBuilder addSingleFeature(BaseFeature feature) {
            return addFeature(feature);
        }

        public PageBuilder addRadiusFeature(BaseFeature feature) {
            return addFeature(feature);
        }

        public PageBuilder addLaunchFeature(BaseFeature feature) {
            return addFeature(feature);
        }

        public PageBuilder addCustomFeature(BaseFeature feature) {
            return addFeature(feature);
        }

        /** The features of a page are already set apart; a separator adds nothing. */
        public PageBuilder addSeparator() {
            // Returns the builder unchanged; divider, configure and addPadding forward here and
            // change nothing either.
            return this;
        }

        public PageBuilder divider() {
            return addSeparator();
        }

        public PageBuilder configure() {
            return addSeparator();
        }

        public PageBuilder addPadding() {
            return addSeparator();
        }

        /** Whether the page ends with a row that puts the whole style back to its defaults. */
        public boolean resetOption;

        /**
         * Repeated calls leave the flag true; nothing here clears it.
         */
        public PageBuilder addResetOption() {
            resetOption = true;
            return this;
        }

        public void build() {
        }

        public void commit() {
        }

        public void finishPage() {
        }

        public void finish() {
        }

        public void endPage() {
        }

        public void end() {
        }

        public void done() {
        }

        public void complete() {
        }
    }
}
