/*
 * Keeps the analytics conditional properties recorded under one origin in line with a list of
 * experiments. replaceExperiments turns maps into Experiment objects and reads the current
 * properties back as experiments. It clears those missing from the new list and passes the new
 * ones not already present to addExperiments. addExperiments enforces the per-origin limit by
 * evicting from the front of the current property list. Experiments are matched only by experiment
 * id and variant id, and the analytics instance is fetched from the provider on each use rather
 * than held.
 */
package experiment.sync;

import analytics.ConditionalProperty;
import analytics.PropertyConnector;

import com.google.firebase.abt.AbtException;

import inject.InstanceProvider;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ExperimentSyncer {
    public final InstanceProvider analyticsProvider;

    public final String origin;

    /**
     * Null until the first addExperiments call, which reads the limit from analytics once. The
     * cached value is then used for the life of this object.
     */
    public Integer maxExperiments;

    public ExperimentSyncer(InstanceProvider analyticsProvider, String origin) {
        this.analyticsProvider = analyticsProvider;
        this.origin = origin;
        this.maxExperiments = null;
    }

    /**
     * Linear scan that ignores every other field. An experiment with the same ids but a different
     * trigger or timestamp therefore counts as present and is neither cleared nor re-added.
     */
    public static boolean containsExperiment(ArrayList experiments, Experiment experiment) {
        String experimentId = experiment.experimentId;
        String variantId = experiment.variantId;
        int size = experiments.size();
        for (int i = 0; i < size; i++) {
            Experiment candidate = (Experiment) experiments.get(i);
            if (candidate.experimentId.equals(experimentId) && candidate.variantId.equals(variantId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does not itself check that analytics is available; replaceExperiments checks before calling
     * it.
     */
    public final void addExperiments(ArrayList newExperiments) {
        InstanceProvider provider = this.analyticsProvider;
        String originName = this.origin;
        ArrayDeque activeProperties = new ArrayDeque(((PropertyConnector) provider.get()).getConditionalProperties(originName));
        if (this.maxExperiments == null) {
            this.maxExperiments = Integer.valueOf(((PropertyConnector) provider.get()).getMaxProperties(originName));
        }
        int intValue = this.maxExperiments.intValue();
        int size = newExperiments.size();
        for (int i2 = 0; i2 < size; i2++) {
            Experiment experiment = (Experiment) newExperiments.get(i2);
            // Drop the oldest experiments until there is room for another one.
            while (activeProperties.size() >= intValue) {
                String oldestName = ((ConditionalProperty) activeProperties.pollFirst()).name;
                ((PropertyConnector) provider.get()).clearConditionalProperty(oldestName);
            }
            ConditionalProperty conditionalUserProperty = experiment.toConditionalUserProperty(originName);
            ((PropertyConnector) provider.get()).setConditionalProperty(conditionalUserProperty);
            // Queuing the new property keeps it counted against the limit for later items in the
            // same batch. With a limit of 3 and active [a, b, c], adding x evicts a to give [b, c,
            // x], then adding y evicts b to give [c, x, y].
            activeProperties.offer(conditionalUserProperty);
        }
    }

    public final void replaceExperiments(ArrayList replacementMaps) throws AbtException {
        ensureAnalyticsAvailable();
        ArrayList replacements = new ArrayList();
        int size = replacementMaps.size();
        for (int i = 0; i < size; i++) {
            replacements.add(Experiment.fromMap((Map) replacementMaps.get(i)));
        }
        // An empty replacement list clears every property under this origin and adds nothing.
        if (replacements.isEmpty()) {
            ensureAnalyticsAvailable();
            InstanceProvider provider = this.analyticsProvider;
            String originName = this.origin;
            Iterator it = ((PropertyConnector) provider.get()).getConditionalProperties(originName).iterator();
            while (it.hasNext()) {
                String name = ((ConditionalProperty) it.next()).name;
                ((PropertyConnector) provider.get()).clearConditionalProperty(name);
            }
            return;
        }
        ensureAnalyticsAvailable();
        InstanceProvider provider = this.analyticsProvider;
        String originName = this.origin;
        List<ConditionalProperty> activeProperties = ((PropertyConnector) provider.get()).getConditionalProperties(originName);
        ArrayList active = new ArrayList();
        for (ConditionalProperty property : activeProperties) {
            String[] columns = Experiment.COLUMNS;
            String triggerEventName = property.triggerEventName;
            // Null trigger event names become empty strings before the Experiment is built;
            // matching does not look at this field.
            if (triggerEventName == null) {
                triggerEventName = "";
            }
            active.add(new Experiment(property.name, String.valueOf(property.value), triggerEventName, new Date(property.creationTimestamp), property.triggerTimeout, property.timeToLive));
        }
        ArrayList toRemove = new ArrayList();
        int size2 = active.size();
        for (int i2 = 0; i2 < size2; i2++) {
            Experiment experiment = (Experiment) active.get(i2);
            // Removals run before additions, so addExperiments, which re-reads the properties from
            // analytics, sees the freed slots when it compares the count with the limit.
            if (!containsExperiment(replacements, experiment)) {
                toRemove.add(experiment.toConditionalUserProperty(originName));
            }
        }
        int size3 = toRemove.size();
        for (int i3 = 0; i3 < size3; i3++) {
            String name = ((ConditionalProperty) toRemove.get(i3)).name;
            ((PropertyConnector) provider.get()).clearConditionalProperty(name);
        }
        ArrayList toAdd = new ArrayList();
        int size4 = replacements.size();
        for (int i4 = 0; i4 < size4; i4++) {
            Experiment replacement = (Experiment) replacements.get(i4);
            if (!containsExperiment(active, replacement)) {
                toAdd.add(replacement);
            }
        }
        addExperiments(toAdd);
    }

    /**
     * Throws AbtException when the provider yields null, before any property is read or changed.
     */
    public final void ensureAnalyticsAvailable() throws AbtException {
        if (this.analyticsProvider.get() == null) {
            throw new AbtException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
        }
    }
}
